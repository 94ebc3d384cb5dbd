/*
 * Maps a private game document from Firestore; each field defaults to null, so missing fields stay
 * null.
 */
package show.grip.data.firestore.entity

import com.google.firebase.firestore.IgnoreExtraProperties
import androidx.annotation.Keep

@IgnoreExtraProperties
@Keep
data class PrivateGameFirestoreEntity(
    val gameId: String? = null,
    val nickname: String? = null,
    val userId: String? = null,
    val value: Int? = null,
    val timestamp: Long? = null
)
