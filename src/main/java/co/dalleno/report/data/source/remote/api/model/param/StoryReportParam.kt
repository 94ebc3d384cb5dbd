/*
 * Wraps a single story id; @Keep preserves it under code shrinking.
 */
package co.dalleno.report.data.source.remote.api.model.param

import androidx.annotation.Keep

@Keep
data class StoryReportParam(
    val storyId: String,
)
