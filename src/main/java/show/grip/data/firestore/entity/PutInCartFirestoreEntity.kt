/*
 * Holds a cart entry for Firestore; defaults give mapping a no-argument constructor, and price
 * stays a String.
 */
package show.grip.data.firestore.entity

import androidx.annotation.Keep

@Keep
data class PutInCartFirestoreEntity(
    val productId: String = "",
    val name: String = "",
    val price: String = "",
    val gameType: String = "",
    val imageUrl: String = "",
    val endAtType: String = "",
    val timeStamp: Long = 0L,
)
