/*
 * One page of products plus a cursor and a flag for more pages.
 */
package co.dalleno.timeline.data.source.remote.model

import androidx.annotation.Keep

@Keep
class TimelinePagingResponse(
    val cursor: Long = 0L,
    val more: Boolean = false,
    val list: List<ProductIxroRoResponse> = listOf()
)
