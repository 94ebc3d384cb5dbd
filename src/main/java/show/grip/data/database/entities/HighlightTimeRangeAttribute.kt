/*
 * Pairs a URL with a start–end span held as Long values.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep

@Keep
data class HighlightTimeRangeAttribute(
    val end: Long,
    val start: Long,
    val url: String
)
