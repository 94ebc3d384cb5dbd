/*
 * Feeds Firestore query listener callbacks into an RxJava Flowable: errors terminate the stream
 * via onError, and any other event emits the QuerySnapshot wrapped in an Optional, empty when the
 * snapshot is null.
 */
package app.firestore;

import com.google.firebase.firestore.FirebaseFirestoreException;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.QuerySnapshot;

import io.reactivex.rxjava3.core.FlowableEmitter;

import java.util.Optional;

public final class SnapshotEventAdapter implements EventListener {
    public final FlowableEmitter subscriber;

    public SnapshotEventAdapter(FlowableEmitter emitter) {
        this.subscriber = emitter;
    }

    @Override
    public final void onEvent(Object value, FirebaseFirestoreException error) {
        // The interface is implemented raw, so the value arrives as Object and is cast; anything
        // other than a QuerySnapshot throws ClassCastException here.
        QuerySnapshot snapshot = (QuerySnapshot) value;
        FlowableEmitter emitter = this.subscriber;
        // Events arriving after the subscription was disposed are dropped.
        if (!emitter.isCancelled()) {
            if (error != null) {
                emitter.onError(error);
            } else {
                emitter.onNext(Optional.ofNullable(snapshot));
            }
        }
    }
}
