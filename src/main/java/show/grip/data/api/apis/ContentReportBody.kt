/*
 * Pairs a report type and a nullable reason with a nested ContentReportParam.
 */
package show.grip.data.api.apis

import androidx.annotation.Keep

@Keep
data class ContentReportBody(
    val reportType: Int,
    val reason: String?,
    val contentReportParam: ContentReportParam
)
