/*
 * Identifies one story comment by its story id and comment sequence.
 */
package report.domain

data class StoryCommentReportParamDomain(
    val storyId: String,
    val storyCommentSeq: Long,
)
