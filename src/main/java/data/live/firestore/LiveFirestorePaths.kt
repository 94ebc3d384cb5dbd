package data.live.firestore

import com.google.firebase.firestore.FirebaseFirestore
import Ju.b_2

/**
 * Builds the Firestore document and collection references used for a live.
 */
class LiveFirestorePaths(val firestore: FirebaseFirestore) {

    /** Root document of the live. */
    fun document(liveId: String): com.google.firebase.firestore.a_2 = firestore.a().i(liveId)

    /** Document of a user inside the live's "user" collection. */
    fun userDocument(liveId: String, userId: String): com.google.firebase.firestore.a_2 =
        document(liveId).c("user").i(userId)

    /** "messages" collection of a user in the live. */
    fun messageCollection(liveId: String, userId: String): b_2 =
        userDocument(liveId, userId).c("messages")

    /** "properties" collection of the live. */
    fun propertiesCollection(liveId: String): b_2 = document(liveId).c("properties")

    /** "bulk" collection of the live. */
    fun bulkCollection(liveId: String): b_2 = document(liveId).c("bulk")
}
