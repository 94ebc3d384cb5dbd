package app.firestore;

import com.google.firebase.firestore.FirebaseFirestoreException;

import store.DocumentSnapshot;
import store.EventListener;

import reactive.EventStore;
import reactive.Observer;
import operators.Sources;

import java.util.Optional;

public final class DocumentEventAdapter implements EventListener {
    public final EventStore subscriber;

    public DocumentEventAdapter(Sources.Emitter emitter) {
        this.subscriber = emitter;
    }

    @Override
    public final void onEvent(Object value, FirebaseFirestoreException error) {
        // A null document becomes an empty Optional rather than a null item.
        DocumentSnapshot documentSnapshot = (DocumentSnapshot) value;
        Observer observer = this.subscriber;
        Sources.Emitter emitter = (Sources.Emitter) observer;
        // Events arriving after the subscription was disposed are dropped.
        if (!emitter.disposable.isDisposed()) {
            // An error ends the stream through onError; the snapshot is ignored in that case.
            if (error != null) {
                emitter.onError(error);
            } else {
                observer.onNext(Optional.ofNullable(documentSnapshot));
            }
        }
    }
}
