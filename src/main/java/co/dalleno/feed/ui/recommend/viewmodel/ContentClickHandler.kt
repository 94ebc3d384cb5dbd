/*
 * Handles a click on a content entry. It starts navigation to the player on the view model's
 * scope, then records an analytics event describing the clicked slot.
 */
package co.dalleno.feed.ui.recommend.viewmodel

import analytics.AnalyticsEvent
import androidx.lifecycle.viewModelScope
import app.domain.entry.ContentEntryDomain
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import feed.recommend.continuations.NavigateToContentPlayerCoroutine
import show.grip.domain.model.ContentKeyWithCover

class ContentClickHandler(
    private val content: ContentEntryDomain,
    private val model: FeedRecommendListViewModel,
    private val sourceId: String,
    private val position: Int,
    private val feedType: Int,
    private val clickLabel: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val contentId = content.contentId
        val cover = ContentKeyWithCover(contentId, content.contentType, content.coverUrl)
        // launch returns at once, so the event below is tracked without waiting for navigation to
        // finish.
        model.viewModelScope.launch(block = NavigateToContentPlayerCoroutine(model, cover, sourceId, position))
        val recommendId = model.getRecommendFeedId()
        val typeCode = content.contentType.getCode()
        // The slot id is the formatted recommend feed id, while the category id is the feedType
        // given to this handler.
        model.trackEvent(clickLabel, "content", AnalyticsEvent(
            feedSlotId = FeedRecommendListViewModel.formatFeedId(
                recommendId
            ),
            feedSlotType = "recommend",
            feedCategoryId = feedType,
            contentId = contentId,
            contentType = typeCode
        ))
    }
}
