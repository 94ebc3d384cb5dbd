/*
 * Pairs an integer report type and optional reason with the targeted comment.
 */
package show.grip.data.api.apis

import androidx.annotation.Keep

@Keep
data class ReviewCommentReportRequestBody(
    val reportType: Int,
    val reason: String?,
    val reviewCommentReportParam: ReviewCommentReportParam
)
