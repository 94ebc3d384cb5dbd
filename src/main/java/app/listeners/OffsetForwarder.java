package app.listeners;

import recyclerbinding.RecyclerViewBindings;

public final class OffsetForwarder implements RecyclerViewBindings.OffsetCallback {
    public final OffsetForwarderCallback callback;

    public interface OffsetForwarderCallback {
    }

    public OffsetForwarder(OffsetForwarderCallback offsetForwarderCallback) {
        this.callback = offsetForwarderCallback;
    }
}
