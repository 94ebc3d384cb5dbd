/*
 * Holds reply text and the sequence number of its parent comment.
 */
package show.grip.data.api.apis

import androidx.annotation.Keep

@Keep
data class CreateReviewReplyRequestBody(
    val parentCommentSeq: Long,
    val content: String
)
