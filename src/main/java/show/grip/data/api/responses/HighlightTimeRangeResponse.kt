/*
 * Pairs a start and end with a URL, each with a default.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

/**
 * The constructor takes end before start, so positional calls must pass end first.
 */
@Keep
data class HighlightTimeRangeResponse(
    val end: Int = 0,
    val start: Int = 0,
    val url: String = "",
)
