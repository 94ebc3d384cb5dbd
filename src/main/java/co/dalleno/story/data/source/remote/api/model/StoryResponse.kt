/*
 * Models one story from the remote API, nesting its author, optional product and optional
 * reservation, with each field falling back to an empty or zero default.
 */
package co.dalleno.story.data.source.remote.api.model

import androidx.annotation.Keep

@Keep
data class StoryResponse(
    val storyId: String = "",
    val user: StoryUserResponse = StoryUserResponse(),
    val images: List<String> = emptyList(),
    val product: StoryProductResponse? = null,
    val productIdList: List<String> = emptyList(),
    val likeCount: Int = 0,
    val commentCount: Int = 0,
    val like: Boolean = false,
    val description: String = "",
    val publishType: String = "",
    val allowComment: Boolean = false,
    val createdAt: Long = 0,
    val tags: List<String> = emptyList(),
    val reservation: StoryReservationResponse? = null
)
