/*
 * Wraps the list of followings, which defaults to empty.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class FollowingsResponse(
    val followings: List<FollowingResponse> = emptyList()
)
