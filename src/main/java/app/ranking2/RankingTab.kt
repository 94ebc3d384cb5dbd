/*
 * One ranking tab: tag details, ranking type, selection flag, scheme and the ItemSource supplying
 * its items.
 */
package app.ranking2

import show.grip.domain.model.DiscoverRankingType

data class RankingTab(
    val id: String,
    val entryId: Long,
    val tagSeq: Long,
    val tagName: String,
    val tagDesc: String,
    val contentType: DiscoverRankingType,
    val isSelected: Boolean,
    val content: ItemSource,
    val scheme: String
)
