/*
 * Implements the adapter-change callback around a supplied callback object, which the constructor
 * stores once in a public final field.
 */
package app.listeners;

import recyclerbinding.AdapterChangeCallback;

public final class AdapterChangeForwarder implements AdapterChangeCallback {
    public final AdapterChangeForwarderCallback callback;

    public interface AdapterChangeForwarderCallback {
    }

    public AdapterChangeForwarder(AdapterChangeForwarderCallback adapterChangeForwarderCallback) {
        this.callback = adapterChangeForwarderCallback;
    }
}
