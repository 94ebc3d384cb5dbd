/*
 * Stores one highlight of a VOD: its sequence, start–end span, publish flag, memo and timestamps.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep

@Keep
data class HighlightEntity(
    val highlightSeq: Long,
    val vodId: String,
    val start: Int,
    val end: Int,
    val published: Boolean,
    val memo: String,
    val createdAt: Long,
    val modifiedAt: Long
)
