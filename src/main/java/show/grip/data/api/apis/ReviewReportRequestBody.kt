/*
 * Groups a numeric report type and optional reason with review report parameters.
 */
package show.grip.data.api.apis

import androidx.annotation.Keep

@Keep
data class ReviewReportRequestBody(
    val reportType: Int,
    val reason: String?,
    val reviewReportParam: ReviewReportParam,
)
