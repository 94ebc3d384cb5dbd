/*
 * Holds a page of feed entries plus a cursor and a more flag.
 */
package co.dalleno.feed.data.source.remote.model

import androidx.annotation.Keep

@Keep
data class FeedListResponse(
    val more: Boolean = false,
    val cursor: Long = 0,
    val list: List<FeedResponse> = emptyList(),
)
