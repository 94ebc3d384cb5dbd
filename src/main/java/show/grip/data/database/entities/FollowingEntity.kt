/*
 * Pairs a followed user's id with that user's live push flag.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep

@Keep
data class FollowingEntity(
    val userId: String,
    val livePush: Boolean
)
