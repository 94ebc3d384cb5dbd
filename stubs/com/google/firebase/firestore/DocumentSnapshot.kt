// Stand-in for Cloud Firestore's DocumentSnapshot (firebase-firestore is not served here, see README):
// one document's fields as read from the in-memory store; toObject fills a class through Gson,
// taking a field's key from its @PropertyName where it has one.
package com.google.firebase.firestore

import com.google.gson.Gson
import com.google.gson.GsonBuilder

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
        val gson: Gson = GsonBuilder()
            .setFieldNamingStrategy { f -> f.getAnnotation(PropertyName::class.java)?.value ?: f.name }
            .create()
    }
}
