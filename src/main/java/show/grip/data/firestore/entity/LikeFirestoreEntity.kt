/*
 * Maps a like document; all-default fields give Firestore the no-argument constructor it needs.
 */
package show.grip.data.firestore.entity

import androidx.annotation.Keep

@Keep
data class LikeFirestoreEntity(
    val count: Long = 0,
    val timestamp: Long = 0,
    val userId: String = "",
)
