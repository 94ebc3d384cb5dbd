/*
 * Handles a tap on a chat row: opens the content player for the entry, then logs a content
 * analytics event carrying the tapped position.
 */
package feed.recommend.continuations

import analytics.AnalyticsEvent
import androidx.lifecycle.viewModelScope
import co.dalleno.feed.ui.recommend.viewmodel.FeedRecommendListViewModel
import app.domain.entry.FeedEntryDomain
import kotlinx.coroutines.launch
import show.grip.domain.model.ContentKeyWithCover

fun FeedRecommendListViewModel.onChatItemClicked(
    entry: FeedEntryDomain.FeedContentEntryDomain,
    position: Int,
) {
    viewModelScope.launch {
        val content = entry.content
        val contentKeyWithCover = ContentKeyWithCover(content.contentId, content.contentType, content.coverUrl)
        // The player is always opened with position 0, while the analytics event below keeps the
        // tapped position.
        navigateToContentPlayerView(contentKeyWithCover, entry.feedId, 0)
        val categoryTagSeq = getCategoryTagSeq()
        val contentId = entry.content.contentId
        val contentTypeCode = entry.content.contentType.code
        // The category tag sequence is passed through formatDate before it goes into the event.
        val formattedTagSeq = formatDate(categoryTagSeq)
        val event = AnalyticsEvent(
            null, null, null, null, null, null, null, position, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, "recommend", formattedTagSeq, null, null, null, contentId, null,
            contentTypeCode, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, -1610613761, 4194283,
        )
        // The event is tracked under the entry's view id with the content label.
        trackEvent(entry.viewId, "content", event)
    }
}
