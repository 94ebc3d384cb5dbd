package app.firestore;

import store.ListenerRegistration;

import callbacks.ListenerCallback;

import cancellation.Cancellable;

public final class ListenerCancellable implements Cancellable {
    public final ListenerRegistration registration;

    public ListenerCancellable(ListenerCallback listenerCallback) {
        this.registration = listenerCallback;
    }

    /**
     * Removing the registration stops further events from reaching the listener.
     */
    @Override
    public final void cancel() {
        this.registration.remove();
    }
}
