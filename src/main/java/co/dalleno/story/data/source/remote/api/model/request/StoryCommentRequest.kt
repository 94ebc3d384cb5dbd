/*
 * Carries a comment's text together with a last comment sequence number.
 */
package co.dalleno.story.data.source.remote.api.model.request

import androidx.annotation.Keep

@Keep
data class StoryCommentRequest(
    val content: String,
    val lastCommentSeq: Long,
)
