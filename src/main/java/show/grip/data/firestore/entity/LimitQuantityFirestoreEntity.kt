/*
 * Maps stock-limit data from Firestore; description stays null when the document omits it.
 */
package show.grip.data.firestore.entity

import androidx.annotation.Keep

@Keep
data class LimitQuantityFirestoreEntity(
    val stockCount: Int = 0,
    val description: String? = null
)
