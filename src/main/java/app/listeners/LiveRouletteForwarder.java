/*
 * Serves as the coupon-count increase listener for the live roulette view, storing the supplied
 * callback in a public final field.
 */
package app.listeners;

import show.grip.presentation.shared.view.LiveRouletteView;

public final class LiveRouletteForwarder implements LiveRouletteView.IncreaseCouponCountListener {
    public final LiveRouletteCallback callback;

    public interface LiveRouletteCallback {
    }

    public LiveRouletteForwarder(LiveRouletteCallback liveRouletteCallback) {
        this.callback = liveRouletteCallback;
    }
}
