/*
 * Logs each feed entry from the top of the recommend list down to a given position, branching on
 * the entry type to send content, shorts or story events. Every event carries its list index, the
 * recommend referrer and the id for its type. Optional tag strings mark reservations and story
 * tags.
 */
package feed.recommend.continuations

import analytics.AnalyticsEvent
import app.domain.entry.FeedEntryDomain
import app.domain.entry.FeedType
import co.dalleno.feed.ui.recommend.viewmodel.FeedRecommendListViewModel

suspend fun logVisibleItemPositions(viewModel: FeedRecommendListViewModel, position: Int) {
    val feeds = viewModel.uiState.value.feeds
    // Empty lists and negative positions log nothing.
    if (feeds.isEmpty()) return
    if (position < 0) return

    // Logs every item from the top of the list up to the given position
    for (i in 0..Int.MAX_VALUE) {
        // The walk ends at whichever comes first: the requested position, the end of the list, or
        // an entry with no feed. For position 2 over five entries, indices 0, 1 and 2 are logged,
        // while position 10 over three entries logs only 0 to 2.
        val feedModel = feeds.getOrNull(i) ?: break
        // A null feed stops the whole walk, so entries after it go unlogged even when the position
        // lies further down.
        val feed = feedModel.feed ?: break
        when (feed) {
            is FeedEntryDomain.FeedContentEntryDomain -> {
                val contentId = feed.feed.contentId
                viewModel.sendFeedLog(contentId, FeedType.CONTENT, feed.viewId, "content",
                    AnalyticsEvent(
                        position = i,
                        referrer = "recommend",
                        contentId = contentId,
                        contentKind = feed.feed.contentType.code
                    )
                )
            }
            is FeedEntryDomain.FeedShortsEntryDomain -> {
                val shortsId = feed.feed.shortsId
                viewModel.sendFeedLog(shortsId, FeedType.SHORTS, feed.viewId, "shorts",
                    AnalyticsEvent(
                        position = i,
                        referrer = "recommend",
                        shortsId = shortsId,
                        tag = if (feed.feed.reservation != null) "has_reservation" else null
                    )
                )
            }
            is FeedEntryDomain.FeedStoryEntryDomain -> {
                // Both markers can apply, giving "story.has_tag,has_reservation", and with neither
                // the tag is null.
                val tags = mutableListOf<String>()
                if (feed.feed.tags.isNotEmpty()) {
                    tags += "story.has_tag"
                }
                if (feed.feed.reservation != null) {
                    tags += "has_reservation"
                }
                val storyId = feed.feed.storyId
                viewModel.sendFeedLog(storyId, FeedType.STORY, feed.viewId, "story",
                    AnalyticsEvent(
                        position = i,
                        referrer = "recommend",
                        storyId = storyId,
                        tag = tags.takeIf { it.isNotEmpty() }?.joinToString(",")
                    )
                )
            }
            else -> Unit
        }
        // This is checked after logging so that the entry at the position itself is included.
        // Unrecognized entry types are skipped but still count toward the index.
        if (i == position) break
    }
}
