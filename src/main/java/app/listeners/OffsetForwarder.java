/*
 * Implements the offset callback around a supplied callback object, which the constructor stores
 * once in a final field.
 */
package app.listeners;

import recyclerbinding.OffsetCallback;

public final class OffsetForwarder implements OffsetCallback {
    public final OffsetForwarderCallback callback;

    public interface OffsetForwarderCallback {
    }

    public OffsetForwarder(OffsetForwarderCallback offsetForwarderCallback) {
        this.callback = offsetForwarderCallback;
    }
}
