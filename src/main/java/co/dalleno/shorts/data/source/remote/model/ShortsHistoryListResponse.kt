/*
 * Holds one page of shorts history entries, plus the paging cursor and a more-pages flag.
 */
package co.dalleno.shorts.data.source.remote.model

import androidx.annotation.Keep

@Keep
class ShortsHistoryListResponse(
    val cursor: Long = 0L,
    val more: Boolean = false,
    val list: List<ShortsHistoryResponse> = emptyList(),
)
