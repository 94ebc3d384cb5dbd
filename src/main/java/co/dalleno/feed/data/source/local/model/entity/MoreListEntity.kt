/*
 * Holds a cursor and a more flag for one entry list id.
 */
package co.dalleno.feed.data.source.local.model.entity

import androidx.annotation.Keep

@Keep
data class MoreListEntity(
    val entryListId: Long,
    val cursor: Long,
    val more: Boolean,
) {
}
