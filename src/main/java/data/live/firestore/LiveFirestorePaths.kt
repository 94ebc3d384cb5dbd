package data.live.firestore

import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore

/**
 * Builds the Firestore document and collection references used for a live.
 */
class LiveFirestorePaths(val firestore: FirebaseFirestore) {

    /** Root document of the live. */
    fun document(liveId: String): DocumentReference = firestore.collection(ROOT_COLLECTION).document(liveId)

    /** Document of a user inside the live's "user" collection. */
    fun userDocument(liveId: String, userId: String): DocumentReference =
        document(liveId).collection("user").document(userId)

    /** "messages" collection of a user in the live. */
    fun messageCollection(liveId: String, userId: String): CollectionReference =
        userDocument(liveId, userId).collection("messages")

    /** "properties" collection of the live. */
    fun propertiesCollection(liveId: String): CollectionReference = document(liveId).collection("properties")

    /** "bulk" collection of the live. */
    fun bulkCollection(liveId: String): CollectionReference = document(liveId).collection("bulk")

    private companion object {
        /** The live documents' collection, the `streamings()` root the booster source reads. */
        const val ROOT_COLLECTION = "streamings"
    }
}
