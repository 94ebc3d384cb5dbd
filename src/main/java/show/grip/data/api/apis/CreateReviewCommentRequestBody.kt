/*
 * Holds comment text together with the last comment sequence number.
 */
package show.grip.data.api.apis

import androidx.annotation.Keep

@Keep
data class CreateReviewCommentRequestBody(
    val content: String,
    val lastCommentSeq: Long
)
