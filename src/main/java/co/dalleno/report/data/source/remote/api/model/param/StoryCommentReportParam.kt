/*
 * Pairs a story id with a comment sequence; @Keep blocks shrinker renaming.
 */
package co.dalleno.report.data.source.remote.api.model.param

import androidx.annotation.Keep

@Keep
data class StoryCommentReportParam(
    val storyId: String,
    val storyCommentSeq: Long,
)
