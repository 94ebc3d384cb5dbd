package app.listeners;

import recyclerbinding.RecyclerViewBindings;

public final class RecyclerLayoutForwarder implements RecyclerViewBindings.LayoutChangeCallback {
    public final RecyclerLayoutCallback callback;

    public interface RecyclerLayoutCallback {
    }

    public RecyclerLayoutForwarder(RecyclerLayoutCallback recyclerLayoutCallback) {
        this.callback = recyclerLayoutCallback;
    }
}
