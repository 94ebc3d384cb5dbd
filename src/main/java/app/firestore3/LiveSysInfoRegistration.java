/*
 * RxJava Cancellable that calls remove on the wrapped Firestore ListenerRegistration when
 * cancelled, detaching the query snapshot listener it belongs to.
 */
package app.firestore3;

import com.google.firebase.firestore.ListenerRegistration;

import io.reactivex.rxjava3.functions.Cancellable;

public final class LiveSysInfoRegistration implements Cancellable {

    public final ListenerRegistration registration;

    public LiveSysInfoRegistration(ListenerRegistration registration) {
        this.registration = registration;
    }

    @Override
    public final void cancel() {
        registration.remove();
    }
}
