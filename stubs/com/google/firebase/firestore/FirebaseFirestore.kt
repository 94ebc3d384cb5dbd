// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), which no registry here serves
// (see README). The server can't be had, so this keeps documents in memory, one store per FirebaseApp
// per process: writes (DocumentReference.set/delete) are seen at once by gets, queries and snapshot
// listeners. Only the members the app calls, plus set/delete as the way data gets in.
package com.google.firebase.firestore

import com.google.firebase.FirebaseApp
import java.util.concurrent.Executor

class FirebaseFirestore private constructor() {

    /** Document path -> fields. */
    private val documents = LinkedHashMap<String, Map<String, Any?>>()
    private val listeners = ArrayList<Registration>()

    fun collection(collectionPath: String): CollectionReference = CollectionReference(this, collectionPath.trim('/'))

    internal fun read(path: String): Map<String, Any?>? = synchronized(documents) { documents[path] }

    /** Documents whose parent collection is [collectionPath], in the order they were first written. */
    internal fun readCollection(collectionPath: String): List<Pair<String, Map<String, Any?>>> =
        synchronized(documents) {
            documents.entries
                .filter { it.key.substringBeforeLast('/') == collectionPath }
                .map { it.key to it.value }
        }

    internal fun write(path: String, data: Map<String, Any?>?) {
        synchronized(documents) {
            if (data == null) documents.remove(path) else documents[path] = LinkedHashMap(data)
        }
        val current = synchronized(listeners) { listeners.toList() }
        current.forEach { it.refresh() }
    }

    internal fun listen(executor: Executor?, onChange: () -> Unit): ListenerRegistration {
        val registration = Registration(executor, onChange)
        synchronized(listeners) { listeners.add(registration) }
        registration.refresh()
        return registration
    }

    private inner class Registration(
        private val executor: Executor?,
        private val onChange: () -> Unit,
    ) : ListenerRegistration {
        @Volatile
        private var removed = false

        fun refresh() {
            if (removed) return
            // One delivery at a time per listener, so a listener sees its snapshots one after another.
            val run = Runnable { synchronized(this) { if (!removed) onChange() } }
            if (executor != null) executor.execute(run) else run.run()
        }

        override fun remove() {
            removed = true
            synchronized(listeners) { listeners.remove(this) }
        }
    }

    companion object {
        private val instances = HashMap<String, FirebaseFirestore>()

        @JvmStatic
        fun getInstance(): FirebaseFirestore = getInstance(FirebaseApp.getInstance())

        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseFirestore = synchronized(instances) {
            instances.getOrPut(app.name) { FirebaseFirestore() }
        }
    }
}
