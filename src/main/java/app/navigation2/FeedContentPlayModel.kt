/*
 * Carries what is needed to open a feed item in a player, including start time and an optional
 * product id.
 */
package app.navigation2

import app.domain.entry.Category
import show.grip.domain.model.ContentKeyWithCover

data class FeedContentPlayModel(
    val content: ContentKeyWithCover,
    val feedId: String,
    val categoryTagSeq: Long?,
    val feedEntryTypeDomain: Category,
    val startTime: Int,
    val tabType: String,
    val productId: String?,
)
