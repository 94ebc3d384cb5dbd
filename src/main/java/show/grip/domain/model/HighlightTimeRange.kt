/*
 * Start/end times plus url; all defaults permit no-argument construction.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data class HighlightTimeRange(
    val end: Long = 0L,
    val start: Long = 0L,
    val url: String = ""
)
