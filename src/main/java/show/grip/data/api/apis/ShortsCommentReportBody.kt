/*
 * Groups a numeric report type and optional reason with shorts comment parameters.
 */
package show.grip.data.api.apis

import androidx.annotation.Keep

@Keep
data class ShortsCommentReportBody(
    val reportType: Int,
    val reason: String?,
    val shortsCommentReportParam: ShortsCommentReportParam,
)
