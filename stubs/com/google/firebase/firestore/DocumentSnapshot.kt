// Stand-in for Cloud Firestore's DocumentSnapshot (firebase-firestore is not served here, see README):
// one document's fields as read from the in-memory store; toObject fills a class through Gson.
package com.google.firebase.firestore

import com.google.gson.Gson

class DocumentSnapshot internal constructor(
    val reference: DocumentReference,
    val data: Map<String, Any?>?,
) {
    val id: String get() = reference.id

    val metadata: SnapshotMetadata = SnapshotMetadata(isFromCache = false)

    fun exists(): Boolean = data != null

    fun contains(field: String): Boolean = data?.containsKey(field) == true

    fun get(field: String): Any? = data?.get(field)

    fun <T> toObject(valueType: Class<T>): T? = data?.let { gson.fromJson(gson.toJsonTree(it), valueType) }

    private companion object {
        val gson = Gson()
    }
}
