/*
 * Pairs a feed identifier with one story payload; every field has a default, so no-argument
 * construction works.
 */
package co.dalleno.feed.data.source.remote.model

import androidx.annotation.Keep
import co.dalleno.story.data.source.remote.api.model.StoryResponse

@Keep
data class HorizontalStoryResponse(
    val feedId : String = "",
    val feed : StoryResponse = StoryResponse()
)
