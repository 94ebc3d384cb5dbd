/*
 * Holds one locally stored feed entry, where only entryId, viewId, viewType and feedId must be
 * given and every other field defaults to an empty string, zero or false.
 */
package co.dalleno.feed.data.source.local.model.entity

import androidx.annotation.Keep
import app.domain.entry.Category as ViewType

@Keep
data class FeedEntryEntity(
    val entryId: Long,
    val viewId: String,
    val viewType: ViewType,
    val feedId: String,
    val emptyText: String = "",
    val gameType: String = "",
    val accUserCount: Int = 0,
    val welcomeMessage: String = "",
    val isRecommend: Boolean = false,
    val scheme: String = "",
    val imageUrl: String = "",
    val typeSeq: Long = 0,
    val selectedTagSeq: Long = 0,
    val selectedViewMode: String = "",
    val title: String = "",
    val more: Boolean = false,
) {
    /**
     * The empty companion object gives a target for extension functions declared outside the
     * class.
     */
    companion object
}
