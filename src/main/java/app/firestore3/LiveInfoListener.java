/*
 * Forwards each Firestore document snapshot callback into an RxJava Flowable emitter. The snapshot
 * is wrapped in an Optional, so a null snapshot still produces an item, and an exception ends the
 * stream with onError.
 */
package app.firestore3;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;

import io.reactivex.rxjava3.core.FlowableEmitter;

import java.util.Optional;

public final class LiveInfoListener implements EventListener {

    public final FlowableEmitter emitter;

    public LiveInfoListener(FlowableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onEvent(Object snapshot, FirebaseFirestoreException exception) {
        DocumentSnapshot result = (DocumentSnapshot) snapshot;
        // Once the downstream has cancelled, both values and errors are dropped without being
        // reported.
        if (!emitter.isCancelled()) {
            if (exception != null) {
                emitter.onError(exception);
            } else {
                Optional value = Optional.ofNullable(result);
                emitter.onNext(value);
            }
        }
    }
}
