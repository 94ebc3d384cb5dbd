/*
 * Wraps a single shorts id; @Keep preserves it under code shrinking.
 */
package co.dalleno.report.data.source.remote.api.model.param

import androidx.annotation.Keep

@Keep
data class ShortsReportParam(
    val shortsId: String,
)
