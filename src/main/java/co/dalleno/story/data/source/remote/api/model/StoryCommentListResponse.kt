/*
 * Comment list response carrying the lowest and highest comment sequence numbers and a comment
 * count.
 */
package co.dalleno.story.data.source.remote.api.model

import androidx.annotation.Keep

@Keep
data class StoryCommentListResponse(
    val minCommentSeq: Long = 0,
    val maxCommentSeq: Long = 0,
    val commentCount: Long = 0,
    val commentList: List<StoryCommentResponse> = listOf(),
)
