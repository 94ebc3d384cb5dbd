/*
 * Logs a visible story card along with its position, formatted server time, story id and a tag
 * marker. Entries that are not stories return before any server time is fetched.
 */
package feed.recommend.continuations

import analytics.AnalyticsEvent
import app.domain.entry.FeedEntryDomain
import app.feed.model.FeedAdapterModel
import co.dalleno.feed.ui.recommend.viewmodel.FeedRecommendListViewModel

suspend fun logStoryItemVisible(itemHolder: FeedAdapterModel, viewModel: FeedRecommendListViewModel, position: Int) {
    val feed = itemHolder.feed
    if (feed !is FeedEntryDomain.FeedStoryEntryDomain) return
    val serverTime = viewModel.fetchServerTime()
    val viewId = feed.viewId
    val storyId = feed.feed.storyId
    val formatted = viewModel.formatServerTime(serverTime)
    // The tag field is filled only when the story has at least one tag, and is otherwise null
    // rather than an empty string.
    val hasTag = feed.feed.tags.isNotEmpty()
    viewModel.sendStoryLog(
        viewId,
        "story",
        AnalyticsEvent(
            position = position,
            referrer = "recommend",
            timestamp = formatted,
            storyId = storyId,
            tag = if (hasTag) "story.has_tag" else null
        )
    )
}
