/*
 * Describes a highlight by its sequence, video id, integer start and end, publish flag, memo and
 * created and modified times.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class HighlightResponse(
    val highlightSeq: Long = 0,
    val vodId: String = "",
    val start: Int = 0,
    val end: Int = 0,
    val published: Boolean = false,
    val memo: String = "",
    val createdAt: Long = 0,
    val modifiedAt: Long = 0,
)
