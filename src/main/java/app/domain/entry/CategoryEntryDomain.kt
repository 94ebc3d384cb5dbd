/*
 * Immutable domain value describing one category tag with its live and badge state.
 */
package app.domain.entry

data class CategoryEntryDomain(
    val tagSeq: Long,
    val tagTitle: String,
    val isLive: Boolean,
    val badgeType: Int
)
