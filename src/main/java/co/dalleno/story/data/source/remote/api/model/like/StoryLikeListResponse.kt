/*
 * Holds a like list: a count and the liking users, defaulting to zero and empty.
 */
package co.dalleno.story.data.source.remote.api.model.like

import androidx.annotation.Keep

@Keep
data class StoryLikeListResponse(
    val count: Int = 0,
    val list: List<StoryLikeResponse> = emptyList(),
)
