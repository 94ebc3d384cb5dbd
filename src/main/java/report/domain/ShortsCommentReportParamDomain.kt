/*
 * Identifies one shorts comment by its shorts id and comment sequence.
 */
package report.domain

data class ShortsCommentReportParamDomain(
    val shortsId: String,
    val shortsCommentSeq: Long,
)
