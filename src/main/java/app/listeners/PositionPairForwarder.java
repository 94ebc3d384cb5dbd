/*
 * Serves as the page change listener of BindingAdapters, holding a PositionPairCallback that takes
 * two ints, plus an id fixed at construction.
 */
package app.listeners;

import app.binding6.BindingAdapters;

public final class PositionPairForwarder implements BindingAdapters.PageChangeListener {
    public final PositionPairCallback callback;
    public final int id;

    public interface PositionPairCallback {
        void onPositionPairChanged(int first, int second);
    }

    public PositionPairForwarder(PositionPairCallback positionPairCallback, int id) {
        this.callback = positionPairCallback;
        this.id = id;
    }
}
