/*
 * Pairs a followed user's id with its livePush flag.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class FollowingResponse(
    val userId: String = "",
    val livePush: Boolean = false
)
