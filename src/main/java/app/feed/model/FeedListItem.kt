/*
 * Feed list rows are either a shorts entry with its view and feed ids, or a "more" row that
 * carries only a view id.
 */
package app.feed.model

import app.domain.entry.ShortsEntryDomain

sealed class FeedListItem {

    data class Shorts(
        val viewId: String,
        val feedId: String,
        val shorts: ShortsEntryDomain,
    ) : FeedListItem()

    data class More(val viewId: String) : FeedListItem()
}
