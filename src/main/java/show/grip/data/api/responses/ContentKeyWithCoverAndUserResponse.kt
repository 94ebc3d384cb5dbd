/*
 * Pairs an optional content item with a user, which defaults to an empty UserResponse rather than
 * null.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class ContentKeyWithCoverAndUserResponse(
    val content: ContentKeyWithCoverResponse? = null,
    val user: UserResponse = UserResponse()
)
