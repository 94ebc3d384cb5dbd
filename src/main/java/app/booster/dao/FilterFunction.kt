/*
 * Picks one of two functions by id: id 0 tests whether the input string equals channel. Any other
 * id turns a StreamingRemoteSource into a Flowable that streams the channel's activatedProduct
 * properties document as Optional data, through a Firestore snapshot listener that stays open
 * until the subscription ends.
 */
package app.booster.dao

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestoreException
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import java.util.Optional
import streaming.StreamingRemoteSource

class FilterFunction(private val channel: String, private val id: Int) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        return when (id) {
            0 -> (p1 as String) == channel
            else -> {
                val activatedProduct = (p1 as StreamingRemoteSource).collections.streamings()
                    .document(channel)
                    .collection("properties")
                    .document("activatedProduct")
                // BUFFER holds snapshots until the subscriber requests them, and setCancellable
                // removes the listener on dispose. A missing document has null data, which maps to
                // an empty Optional. An UNAVAILABLE error resubscribes and registers a new
                // listener; any other error ends the stream.
                Flowable.create<DocumentSnapshot>({ emitter ->
                    val registration = activatedProduct.addSnapshotListener { snapshot, error ->
                        when {
                            error != null -> emitter.onError(error)
                            snapshot != null -> emitter.onNext(snapshot)
                        }
                    }
                    emitter.setCancellable { registration.remove() }
                }, BackpressureStrategy.BUFFER)
                    .map { snapshot -> Optional.ofNullable(snapshot.data) }
                    .retryWhen { errors ->
                        errors.flatMap { error ->
                            if (error is FirebaseFirestoreException &&
                                error.code == FirebaseFirestoreException.Code.UNAVAILABLE
                            ) Flowable.just(error) else Flowable.error<Throwable>(error)
                        }
                    }
            }
        }
    }
}
