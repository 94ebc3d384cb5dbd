/*
 * Holds one game participant's id, with an optional nickname, profile image and numeric value.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data class GameUser(
    val userId: String,
    val nickname: String?,
    val profileImageUrl: String?,
    val value: Long?
)
