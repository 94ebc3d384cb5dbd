/*
 * Adapts a Firestore ListenerRegistration to RxJava's Cancellable, so cancelling the stream calls
 * remove() and detaches the Firestore listener.
 */
package app.firestore;

import com.google.firebase.firestore.ListenerRegistration;

import io.reactivex.rxjava3.functions.Cancellable;

public final class ListenerCancellable implements Cancellable {
    public final ListenerRegistration registration;

    public ListenerCancellable(ListenerRegistration listenerCallback) {
        this.registration = listenerCallback;
    }

    @Override
    public final void cancel() {
        this.registration.remove();
    }
}
