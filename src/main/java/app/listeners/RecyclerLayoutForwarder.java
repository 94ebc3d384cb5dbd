/*
 * Implements the recycler layout change callback, keeping the supplied callback object in a final
 * field that the constructor sets once.
 */
package app.listeners;

import recyclerbinding.LayoutChangeCallback;

public final class RecyclerLayoutForwarder implements LayoutChangeCallback {
    public final RecyclerLayoutCallback callback;

    public interface RecyclerLayoutCallback {
    }

    public RecyclerLayoutForwarder(RecyclerLayoutCallback recyclerLayoutCallback) {
        this.callback = recyclerLayoutCallback;
    }
}
