/*
 * Carries the text of a new comment together with lastCommentSeq.
 */
package co.dalleno.shorts.data.source.remote.model

import androidx.annotation.Keep

@Keep
data class CreateShortsCommentRequest(
    val content: String,
    val lastCommentSeq: Long,
)
