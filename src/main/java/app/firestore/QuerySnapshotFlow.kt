package app.firestore

import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.Source
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableEmitter
import io.reactivex.rxjava3.core.Single
import java.util.Optional

/**
 * Snapshot updates of this query ordered by [field]. BUFFER keeps every snapshot if the consumer is
 * slower than the listener; empty Optionals are dropped before the unwrap, and disposing the stream
 * removes the snapshot listener.
 */
fun Query.orderedSnapshotFlow(field: String): Flowable<QuerySnapshot> =
    Flowable.create({ emitter: FlowableEmitter<Optional<QuerySnapshot>> ->
        @Suppress("UNCHECKED_CAST")
        val listener = SnapshotEventAdapter(emitter) as EventListener<QuerySnapshot>
        val registration = orderBy(field).addSnapshotListener(listener)
        emitter.setCancellable(RegistrationCancellable(registration))
    }, BackpressureStrategy.BUFFER)
        .filter { it.isPresent }
        .map { it.get() }

/** The last [limit] documents of this query ordered by [field], read once on subscription. */
fun Query.lastSnapshotSingle(field: String, limit: Long): Single<QuerySnapshot> =
    orderBy(field).limitToLast(limit).snapshotSingle()

/** This query's documents, read once on subscription from [Source.DEFAULT]. */
fun Query.snapshotSingle(): Single<QuerySnapshot> =
    Single.fromCallable(FirestoreGetCallable(this, Source.DEFAULT)).map { it as QuerySnapshot }
