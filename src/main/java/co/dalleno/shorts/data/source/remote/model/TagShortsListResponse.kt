/*
 * One page of list items with a paging cursor, a more flag and a title.
 */
package co.dalleno.shorts.data.source.remote.model

import androidx.annotation.Keep

@Keep
data class TagShortsListResponse(
    val cursor: Long = 0L,
    val more: Boolean = false,
    val list: List<ShortsListItemResponse> = listOf(),
    val title: String = ""
)
