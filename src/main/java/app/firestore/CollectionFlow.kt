/*
 * Turns a document's snapshot listener into a Flowable of optional snapshots: the create block
 * registers a DocumentEventAdapter that wraps the emitter, then passes the returned registration
 * to the emitter as its cancellable.
 */
package app.firestore

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableEmitter
import java.util.Optional

/**
 * スナップショット更新を BUFFER 戦略で流す Flow を返す。
 */
public fun DocumentReference.snapshotFlow() =
    Flowable.create({ emitter: FlowableEmitter<Optional<DocumentSnapshot>> ->
        // Disposing the stream removes the snapshot listener.
        val registration = addSnapshotListener(DocumentEventAdapter(emitter))
        // Flowable.create runs this block once per subscriber, so each subscription registers its
        // own listener.
        emitter.setCancellable(RegistrationCancellable(registration))
    }, BackpressureStrategy.BUFFER)
