/*
 * Identifies a review by its sequence number alone, without a comment.
 */
package show.grip.data.api.apis

import androidx.annotation.Keep

@Keep
data class ReviewReportParam(
    val reviewSeq: Long
)
