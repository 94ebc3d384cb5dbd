/*
 * Pairs a report type and an optional reason with a nested ContentCommentReportParam.
 */
package show.grip.data.api.apis

import androidx.annotation.Keep

@Keep
data class ContentCommentReportBody(
    val reportType: Int,
    val reason: String?,
    val contentCommentReportParam: ContentCommentReportParam
)
