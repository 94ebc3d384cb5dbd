/*
 * Holds a content id and an optional duration that may be null.
 */
package report.domain

data class ContentReportParamDomain(
    val contentId: String,
    val duration: Int?,
)
