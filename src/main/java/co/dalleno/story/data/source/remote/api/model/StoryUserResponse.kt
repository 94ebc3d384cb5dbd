/*
 * Describes a story's author from the remote API; profile image and seller grade may be null.
 */
package co.dalleno.story.data.source.remote.api.model

import androidx.annotation.Keep

@Keep
data class StoryUserResponse(
    val userId: String = "",
    val userName: String = "",
    val profileUrl: String? = null,
    val sellerGrade: Int? = null,
    val followed: Boolean = false,
    val live: Boolean = false
)
