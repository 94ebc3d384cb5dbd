/*
 * Maps a Firestore document and ignores unknown fields. s defaults to -1 when missing, and the
 * other fields default to null.
 */
package show.grip.data.firestore.entity

import com.google.firebase.firestore.IgnoreExtraProperties

import androidx.annotation.Keep

@IgnoreExtraProperties
@Keep
data class MetaBulkFirestoreEntity(
    val s: Long = -1L,
    val ac: Long? = null,
    val lc: Long? = null,
    val n: List<NotificationFirestoreEntity>? = null,
    val l: List<LikeFirestoreEntity>? = null
)
