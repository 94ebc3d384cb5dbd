/*
 * Identifies one review comment by its review and comment sequence numbers.
 */
package show.grip.data.api.apis

import androidx.annotation.Keep

@Keep
data class ReviewCommentReportParam(
    val reviewSeq: Long,
    val commentSeq: Long,
)
