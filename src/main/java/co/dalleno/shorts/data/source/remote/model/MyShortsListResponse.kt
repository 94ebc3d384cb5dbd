/*
 * Holds a page of MyShortsResponse items with a cursor, a more flag and a total.
 */
package co.dalleno.shorts.data.source.remote.model

import androidx.annotation.Keep

@Keep
data class MyShortsListResponse(
    val cursor: Long = 0,
    val more: Boolean = false,
    val list: List<MyShortsResponse> = emptyList(),
    val total: Long = 0
)
