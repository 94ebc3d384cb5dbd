// Stand-in for Cloud Firestore's DocumentChange (firebase-firestore is not served here, see README):
// one document added, modified or removed between two snapshots of a query listener.
package com.google.firebase.firestore

class DocumentChange internal constructor(
    val type: Type,
    val document: DocumentSnapshot,
    val oldIndex: Int,
    val newIndex: Int,
) {
    enum class Type { ADDED, MODIFIED, REMOVED }
}
