/*
 * Immutable parameter holding only a story id, with no other fields.
 */
package report.domain

data class StoryReportParamDomain(
    val storyId: String,
)
