/*
 * Serves as the limit-changed listener for the limit quantity view, holding a
 * LimitQuantityCallback whose method takes a single boolean.
 */
package app.listeners;

import show.grip.presentation.shared.view.LimitQuantityView;

public final class LimitQuantityForwarder implements LimitQuantityView.OnLimitChangedListener {
    public final LimitQuantityCallback callback;

    public interface LimitQuantityCallback {
        void onLimitQuantityChanged(boolean z);
    }

    public LimitQuantityForwarder(LimitQuantityCallback limitQuantityCallback, int id) {
        this.callback = limitQuantityCallback;
    }
}
