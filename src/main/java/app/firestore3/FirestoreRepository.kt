/*
 * Builds Firestore references under a per-shop document and offers two reads: a one-shot fetch of
 * the last documents ordered by a key, and a live Flowable of the latest messages. The one-shot
 * fetch yields a QueryResult pairing the snapshot with the first document's Long value under that
 * key. observeBulk chains the two steps: it fetches the single highest-"s" document of mbulk, then
 * hands that result to ActionLambdaOne to produce the returned stream.
 */
package app.firestore3

import app.dispatch10.ActionLambdaOne
import app.dispatch3.LambdaDispatcher2
import app.recorder.RecorderHost
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.Source
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single

class FirestoreRepository(val firestore: FirebaseFirestore) {
  fun observeBulk(shopId: String): Flowable<QuerySnapshot> {
    val thisRef = firestore
      .a()
      .document(shopId)
      .collection("mbulk")

    return thisRef
      .fetchLatestSnapshot("s", 1L)
      .flatMapPublisher(ActionLambdaOne(4, this, shopId))
  }

  fun getPropertiesCollection(shopId: String) = firestore
    .a()
    .document(shopId)
    .collection("properties")

  fun getMessagesCollection(shopId: String, userId: String) = firestore
    .a()
    .document(shopId)
    .collection("user")
    .document(userId)
    .collection("messages")

  data class QueryResult(val snapshot: QuerySnapshot, val sorting: Sorting)

  /**
   * Destructured in declaration order, so field becomes the ordering key and value becomes the
   * starting point.
   */
  data class Sorting(val field: String, val value: Long)

  companion object {
    // Orders by the sorting field and keeps the last size documents. Each Optional is unwrapped
    // with get, which throws NoSuchElementException if an empty one passes the filter.
    fun CollectionReference.queryLatestMessages(sorting: Sorting, size: Long): Flowable<QuerySnapshot> {
      val (key, from) = sorting
      val query = h(from, key)
        .orderBy(key)
        .limitToLast(size)

      return Flowable.create(RecorderHost(query, 7), BackpressureStrategy.BUFFER)
        .filter(LambdaDispatcher2(25))
        .map(optionalToQuerySnapshotValueMapper)
    }

    // Single.defer calls the callable on each subscription, so every subscriber issues its own
    // get. Firestore requires the orderBy before limitToLast.
    fun CollectionReference.fetchLatestSnapshot(orderByKey: String, size: Long): Single<QueryResult> {
      val query = orderBy(orderByKey).limitToLast(size)
      return Single.defer(callableAdapter(query, Source.DEFAULT))
        .map(snapshotMapper(orderByKey))
    }
  }
}
