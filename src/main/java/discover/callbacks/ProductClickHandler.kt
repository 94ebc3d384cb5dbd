/*
 * Handles a tap on the product in a content card: opens the content player on that content with
 * the product's id and the section's content keys, then logs a "product" click.
 */
package discover.callbacks

import app.model7.ContentAndUserEntry
import app.model7.DiscoverEntryPromotion
import show.grip.presentation.main.discover.experiment.DiscoverViewModel

/**
 * 상품 클릭 람다.
 */
class ProductClickHandler(
    private val position: Int,
    private val sessionId: Long,
    private val section: DiscoverEntryPromotion,
    private val tracker: DiscoverViewModel.DiscoverStreams,
    private val viewModel: DiscoverViewModel,
) : (ContentAndUserEntry, Int) -> Unit {
    override fun invoke(content: ContentAndUserEntry, index: Int) {
        // A card with no product passes null, which makes this the same call the content handler
        // makes.
        viewModel.navigator.openContentPlayer(
            content.content.contentKeyWithCover,
            sessionId,
            content.content.contentId,
            content.product?.productId,
            tracker.contentKeysBefore(section, content.content.contentId),
        )
        tracker.logClick(
            section.viewId.let { "viewId.$it" },
            "product",
            tracker.buildContentEvent(content, sessionId, index, position),
        )
    }
}
