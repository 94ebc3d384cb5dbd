// Stand-in for Cloud Firestore's Query (firebase-firestore is not served here, see README): filters,
// orders and limits the documents of one collection of the in-memory FirebaseFirestore stand-in.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor

open class Query internal constructor(
    internal val firestore: FirebaseFirestore,
    internal val collectionPath: String,
    private val orders: List<Pair<String, Direction>> = emptyList(),
    private val limitCount: Long = -1L,
    private val fromLast: Boolean = false,
) {
    enum class Direction { ASCENDING, DESCENDING }

    fun orderBy(field: String): Query = orderBy(field, Direction.ASCENDING)

    fun orderBy(field: String, direction: Direction): Query =
        Query(firestore, collectionPath, orders + (field to direction), limitCount, fromLast)

    /**
     * Firestore rejects a limit below one with IllegalArgumentException; here a negative limit
     * means none and zero matches nothing.
     */
    fun limit(limit: Long): Query = Query(firestore, collectionPath, orders, limit, false)

    /** The last [limit] documents in this query's order; as in Firestore, an order must be given. */
    fun limitToLast(limit: Long): Query = Query(firestore, collectionPath, orders, limit, true)

    fun get(): Task<QuerySnapshot> = get(Source.DEFAULT)

    fun get(source: Source): Task<QuerySnapshot> = try {
        Tasks.forResult(QuerySnapshot(run(), emptyList()))
    } catch (e: FirebaseFirestoreException) {
        Tasks.forException(e)
    }

    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration =
        addSnapshotListener(null, listener)

    /** Sends the current result at once and again after each write, with the changes since the last one. */
    fun addSnapshotListener(executor: Executor?, listener: EventListener<QuerySnapshot>): ListenerRegistration {
        var first = true
        var last: List<DocumentSnapshot> = emptyList()
        // Without an executor each event runs at once on the writing thread, not on Firestore's
        // main thread; after an error the listener stays and runs on later writes, where Firestore
        // ends it.
        return firestore.listen(executor) {
            val docs = try {
                run()
            } catch (e: FirebaseFirestoreException) {
                listener.onEvent(null, e)
                return@listen
            }
            val changes = changesBetween(last, docs)
            if (first || changes.isNotEmpty()) {
                first = false
                last = docs
                listener.onEvent(QuerySnapshot(docs, changes), null)
            }
        }
    }

    private fun run(): List<DocumentSnapshot> {
        if (fromLast && orders.isEmpty()) {
            // Firestore throws IllegalStateException from the call itself; here the error reaches
            // the task or the listener.
            throw FirebaseFirestoreException(
                "limitToLast() queries require specifying at least one orderBy() clause",
                FirebaseFirestoreException.Code.INVALID_ARGUMENT,
            )
        }
        var docs = firestore.readCollection(collectionPath).map { (path, data) ->
            DocumentSnapshot(DocumentReference(firestore, path), data)
        }
        if (orders.isNotEmpty()) {
            // Like Firestore, a document without an ordered field is left out.
            docs = docs.filter { doc -> orders.all { doc.contains(it.first) } }
            docs = docs.sortedWith { a, b ->
                var result = 0
                for ((field, direction) in orders) {
                    result = compareValues(a.get(field), b.get(field))
                    if (direction == Direction.DESCENDING) result = -result
                    if (result != 0) break
                }
                // Ties go by ascending document id, where Firestore uses the last ordered field's
                // direction.
                if (result != 0) result else a.id.compareTo(b.id)
            }
        }
        if (limitCount >= 0) {
            docs = if (fromLast) docs.takeLast(limitCount.toInt()) else docs.take(limitCount.toInt())
        }
        return docs
    }

    private fun changesBetween(old: List<DocumentSnapshot>, new: List<DocumentSnapshot>): List<DocumentChange> {
        val changes = ArrayList<DocumentChange>()
        val newIds = new.map { it.id }
        old.forEachIndexed { index, doc ->
            if (doc.id !in newIds) changes.add(DocumentChange(DocumentChange.Type.REMOVED, doc, index, -1))
        }
        new.forEachIndexed { index, doc ->
            val oldIndex = old.indexOfFirst { it.id == doc.id }
            when {
                oldIndex < 0 -> changes.add(DocumentChange(DocumentChange.Type.ADDED, doc, -1, index))
                old[oldIndex].data != doc.data ->
                    changes.add(DocumentChange(DocumentChange.Type.MODIFIED, doc, oldIndex, index))
            }
        }
        return changes
    }

    /** Firestore's order of value types: null, booleans, numbers, then strings (others by their text). */
    private fun compareValues(a: Any?, b: Any?): Int {
        val rankA = rank(a)
        val rankB = rank(b)
        if (rankA != rankB) return rankA.compareTo(rankB)
        return when (a) {
            null -> 0
            is Boolean -> a.compareTo(b as Boolean)
            is Number -> a.toDouble().compareTo((b as Number).toDouble())
            else -> a.toString().compareTo(b.toString())
        }
    }

    private fun rank(value: Any?): Int = when (value) {
        null -> 0
        is Boolean -> 1
        is Number -> 2
        is String -> 3
        else -> 4
    }
}
