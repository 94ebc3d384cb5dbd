/*
 * Sends a follow request with a user ID, a referrer type, an optional referrer ID and a list of
 * user IDs.
 */
package co.dalleno.story.data.source.remote.api.model.request

import androidx.annotation.Keep

@Keep
data class FollowingRequest(
    val userId: String,
    val referrerType: Int,
    val referrerId: String?,
    val userIds: List<String>,
)
