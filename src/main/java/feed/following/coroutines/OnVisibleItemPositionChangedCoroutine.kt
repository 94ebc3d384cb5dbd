/*
 * Sends a visible-item log for each feed entry from position 0 through the last visible position,
 * reading the list from the view model's current UI state. Each handled entry type builds an
 * AnalyticsEvent with its position and the "following" section. It then hands its id, FeedType,
 * view id and a type label to sendVisibleItemLog.
 */
package feed.following.coroutines

import analytics.AnalyticsEvent
import co.dalleno.feed.ui.following.viewmodel.RallaVexListViewModel
import app.domain.entry.FeedEntryDomain
import app.domain.entry.FeedType

internal suspend fun OnVisibleItemPositionChangedCoroutine(viewModel: RallaVexListViewModel, lastVisibleItemPosition: Int) {
    val feeds = viewModel.uiState.value.feeds
    // An empty feed list or a negative position sends nothing.
    if (feeds.isEmpty()) return

    if (lastVisibleItemPosition < 0) return

    // Every position from the top is logged on each call, not only newly visible ones; a last
    // position of 3 yields up to four logs.
    for (position in 0..lastVisibleItemPosition) {
        // Both breaks end the whole walk: a position past the list end or an entry with a null
        // feed stops logging for all later positions.
        val feed = feeds.getOrNull(position) ?: break
        val feedEntry = feed.feed ?: break

        // Entry types not listed here fall to an empty branch and are skipped, while the walk goes
        // on.
        when (feedEntry) {
            is FeedEntryDomain.FeedContentEntryDomain -> {
                val logData = AnalyticsEvent(
                    position = position,
                    section = "following",
                    contentId = feedEntry.feed.contentId,
                    contentTypeCode = feedEntry.feed.contentType.code
                )
                viewModel.sendVisibleItemLog(
                    feedEntry.feed.contentId,
                    FeedType.CONTENT,
                    feedEntry.viewId,
                    "content",
                    logData
                )
            }

            is FeedEntryDomain.FeedShortsEntryDomain -> {
                // Shorts set attributes only from the reservation flag, giving "has_reservation"
                // or null.
                val logData = AnalyticsEvent(
                    position = position,
                    section = "following",
                    attributes = if (feedEntry.feed.reservation != null) "has_reservation" else null,
                    shortsId = feedEntry.feed.shortsId
                )
                viewModel.sendVisibleItemLog(
                    feedEntry.feed.shortsId,
                    FeedType.SHORTS,
                    feedEntry.viewId,
                    "shorts",
                    logData
                )
            }

            is FeedEntryDomain.FeedStoryEntryDomain -> {
                // Comma-joined story attributes, or null when there are none
                val attributes = ArrayList<String>()
                if (feedEntry.feed.tags.isNotEmpty()) {
                    attributes.add("story.has_tag")
                }
                if (feedEntry.feed.reservation != null) {
                    attributes.add("has_reservation")
                }
                // Order follows the checks above, so tags plus a reservation yield
                // "story.has_tag,has_reservation".
                val attributeText = attributes.takeIf { it.isNotEmpty() }?.joinToString(",")
                val logData = AnalyticsEvent(
                    position = position,
                    section = "following",
                    attributes = attributeText,
                    storyId = feedEntry.feed.storyId
                )
                viewModel.sendVisibleItemLog(
                    feedEntry.feed.storyId,
                    FeedType.STORY,
                    feedEntry.viewId,
                    "story",
                    logData
                )
            }

            is FeedEntryDomain.FeedGridContentEntryDomain -> {
                // Grid content is logged the same as plain content, with FeedType.CONTENT and the
                // "content" label.
                val logData = AnalyticsEvent(
                    position = position,
                    section = "following",
                    contentId = feedEntry.feed.contentId,
                    contentTypeCode = feedEntry.feed.contentType.code
                )
                viewModel.sendVisibleItemLog(
                    feedEntry.feed.contentId,
                    FeedType.CONTENT,
                    feedEntry.viewId,
                    "content",
                    logData
                )
            }

            else -> {}
        }
    }
}
