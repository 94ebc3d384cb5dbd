package app.listeners;

import recyclerbinding.RecyclerViewBindings;

public final class AdapterChangeForwarder implements RecyclerViewBindings.AdapterChangeCallback {
    public final AdapterChangeForwarderCallback callback;

    public interface AdapterChangeForwarderCallback {
    }

    public AdapterChangeForwarder(AdapterChangeForwarderCallback adapterChangeForwarderCallback) {
        this.callback = adapterChangeForwarderCallback;
    }
}
