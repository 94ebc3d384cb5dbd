/*
 * Identifies one content comment by its content id and comment sequence.
 */
package report.domain

data class ContentCommentReportParamDomain(
    val contentId: String,
    val commentSeq: Long,
)
