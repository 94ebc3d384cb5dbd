/*
 * Immutable row model that ties one entry to one tag, with the tag's title, live flag and badge
 * type.
 */
package co.dalleno.feed.data.source.local.model.entity

import androidx.annotation.Keep

@Keep
data class CategoryEntryEntity(
    val entryId: Long,
    val tagSeq: Long,
    val tagTitle: String,
    val isLive: Boolean,
    val badgeType: Int,
) {
    companion object
}
