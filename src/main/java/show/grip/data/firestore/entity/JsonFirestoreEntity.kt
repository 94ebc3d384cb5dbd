package show.grip.data.firestore.entity

import androidx.annotation.Keep

/**
 * Keeps the class and its members through shrinking; the payload is one string, empty when absent.
 */
@Keep
data class JsonFirestoreEntity(
    val json: String = "",
    /** Epoch milliseconds after which the payload is stale; null for one that never expires. */
    val expiresAt: Long? = null
) {
    fun isExpiredAt(timeMillis: Long): Boolean = expiresAt != null && expiresAt <= timeMillis
}
