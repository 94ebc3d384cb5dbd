/*
 * Wraps one page of YourShortsResponse items with cursor, more and total, each defaulting to
 * empty, false or zero.
 */
package co.dalleno.shorts.data.source.remote.model

import androidx.annotation.Keep

@Keep
data class YourShortsListResponse(
    val cursor: Long = 0,
    val more: Boolean = false,
    val list: List<YourShortsResponse> = emptyList(),
    val total: Long = 0
)
