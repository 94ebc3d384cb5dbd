/*
 * Request payload for adding followings: acting user, referrer type and optional id, target ids.
 */
package show.grip.data.api.apis

import androidx.annotation.Keep

@Keep
data class AddFollowingRequestBody(
    val userId: String,
    val referrerType: Int,
    val referrerId: String?,
    val userIds: List<String>
)
