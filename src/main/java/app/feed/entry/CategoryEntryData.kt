/*
 * Immutable value for one category tag: sequence, title, live flag, badge type.
 */
package app.feed.entry

data class CategoryEntryData(
    val tagSeq: Long,
    val tagTitle: String,
    val isLive: Boolean,
    val badgeType: Int,
)
