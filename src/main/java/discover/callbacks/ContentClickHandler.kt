/*
 * Handles a tap on a content card: opens the content player for that content, passing the keys
 * tracker.contentKeysBefore returns for this section and content id, then logs a "content" click
 * for the section.
 */
package discover.callbacks

import app.model7.ContentAndUserEntry
import app.model7.DiscoverEntryPromotion
import show.grip.presentation.main.discover.experiment.DiscoverViewModel

/**
 * 콘텐츠 섹션 클릭 람다.
 */
class ContentClickHandler(
    private val position: Int,
    private val sessionId: Long,
    private val section: DiscoverEntryPromotion,
    private val tracker: DiscoverViewModel.DiscoverStreams,
    private val viewModel: DiscoverViewModel,
) : (ContentAndUserEntry, Int) -> Unit {
    override fun invoke(content: ContentAndUserEntry, index: Int) {
        // Passes null in the product slot, where the product handler passes the card's product id.
        viewModel.navigator.openContentPlayer(
            content.content.contentKeyWithCover,
            sessionId,
            content.content.contentId,
            null,
            tracker.contentKeysBefore(section, content.content.contentId),
        )
        tracker.logClick(
            section.viewId.let { "viewId.$it" },
            "content",
            tracker.buildContentEvent(content, sessionId, index, position),
        )
    }
}
