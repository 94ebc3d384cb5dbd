/*
 * Maps a chat message document from Firestore. Every property has a default, so Kotlin emits the
 * no-argument constructor that Firestore's mapper needs.
 */
package show.grip.data.firestore.entity

import com.google.firebase.firestore.PropertyName

import androidx.annotation.Keep

@Keep
data class MessageFirestoreEntity(
    val seq: Long = 0L,
    val userId: String = "",
    val nickname: String = "",
    val message: String = "",
    val hash: String = "",
    val badges: List<String>? = null,
    val nameColor: String? = null,
    val msgColor: String? = null,
    val type: Int = 0,
    val timestamp: Long = 0L,
    val showLessThan: String? = null,
    val icon: String? = null,
    @PropertyName("data") @JvmField val game: GameFirestoreEntity? = null,
    val boosterBadge: BoosterBadgeFirestoreEntity? = null,
    val schemeMessage: SchemeMessageEntity? = null,
    val system: Boolean = false,
    val badgeType: String? = null,
    val badgeUrl: String? = null
)
