// Stand-in for Cloud Firestore's CollectionReference (firebase-firestore is not served here, see
// README): a query over all documents of one collection of the in-memory store, and the way to them.
package com.google.firebase.firestore

class CollectionReference internal constructor(
    firestore: FirebaseFirestore,
    val path: String,
) : Query(firestore, path) {

    val id: String get() = path.substringAfterLast('/')

    fun document(documentPath: String): DocumentReference =
        DocumentReference(firestore, path + "/" + documentPath.trim('/'))
}
