/*
 * Describes one liking user by name and profile URL, both defaulting to empty strings.
 */
package co.dalleno.story.data.source.remote.api.model.like

import androidx.annotation.Keep

@Keep
data class StoryLikeResponse(
    val userName: String = "",
    val profileUrl: String = "",
)
