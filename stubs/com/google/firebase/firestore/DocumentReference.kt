// Stand-in for Cloud Firestore's DocumentReference (firebase-firestore is not served here, see README):
// reads, writes and listens to one document of the in-memory FirebaseFirestore stand-in.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor

class DocumentReference internal constructor(
    internal val firestore: FirebaseFirestore,
    val path: String,
) {
    val id: String get() = path.substringAfterLast('/')

    fun collection(collectionPath: String): CollectionReference =
        CollectionReference(firestore, path + "/" + collectionPath.trim('/'))

    fun get(): Task<DocumentSnapshot> = get(Source.DEFAULT)

    fun get(source: Source): Task<DocumentSnapshot> = Tasks.forResult(snapshot())

    /** Replaces the document's fields; listeners see the new data at once. */
    fun set(data: Map<String, Any?>): Task<Void?> {
        firestore.write(path, data)
        return Tasks.forResult(null)
    }

    fun delete(): Task<Void?> {
        firestore.write(path, null)
        return Tasks.forResult(null)
    }

    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>): ListenerRegistration =
        addSnapshotListener(null, listener)

    /** Sends the document at once and again whenever its fields change. */
    fun addSnapshotListener(executor: Executor?, listener: EventListener<DocumentSnapshot>): ListenerRegistration {
        var first = true
        var last: Map<String, Any?>? = null
        return firestore.listen(executor) {
            val snapshot = snapshot()
            if (first || snapshot.data != last) {
                first = false
                last = snapshot.data
                listener.onEvent(snapshot, null)
            }
        }
    }

    private fun snapshot() = DocumentSnapshot(this, firestore.read(path))
}
