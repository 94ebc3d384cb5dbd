/*
 * Holds the content text plus a Long lastCommentSeq; neither field is nullable.
 */
package show.grip.data.api.apis

import androidx.annotation.Keep

@Keep
data class CreateCommentRequestBody(
    val content: String,
    val lastCommentSeq: Long
)
