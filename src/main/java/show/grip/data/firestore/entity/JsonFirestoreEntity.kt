package show.grip.data.firestore.entity

import androidx.annotation.Keep

/**
 * Keeps the class and its members through shrinking; the payload is one string, empty when absent.
 */
@Keep
data class JsonFirestoreEntity(
    val json: String = ""
)
