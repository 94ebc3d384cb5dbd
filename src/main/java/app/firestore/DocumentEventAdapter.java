/*
 * Feeds Firestore document listener callbacks into an RxJava Flowable through the held emitter: a
 * listener error ends the stream with onError, and every other event emits the snapshot wrapped in
 * an Optional.
 */
package app.firestore;

import com.google.firebase.firestore.FirebaseFirestoreException;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;

import io.reactivex.rxjava3.core.FlowableEmitter;

import java.util.Optional;

public final class DocumentEventAdapter implements EventListener<DocumentSnapshot> {
    public final FlowableEmitter subscriber;

    public DocumentEventAdapter(FlowableEmitter emitter) {
        this.subscriber = emitter;
    }

    @Override
    public final void onEvent(DocumentSnapshot value, FirebaseFirestoreException error) {
        DocumentSnapshot documentSnapshot = value;
        FlowableEmitter emitter = this.subscriber;
        // Events arriving after the subscription was disposed are dropped.
        if (!emitter.isCancelled()) {
            if (error != null) {
                emitter.onError(error);
            } else {
                // ofNullable turns a missing snapshot into Optional.empty, because RxJava rejects
                // null items.
                emitter.onNext(Optional.ofNullable(documentSnapshot));
            }
        }
    }
}
