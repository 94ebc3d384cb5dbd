/*
 * Handles a tap on a standalone product view: opens the product's link with the Discover referrer,
 * then logs a "product" click built from the product entry rather than from a content card.
 */
package discover.callbacks

import app.model7.DiscoverEntryPromotion
import app.model7.ProductEntry
import show.grip.domain.model.Referrer
import show.grip.presentation.main.discover.experiment.DiscoverViewModel

/**
 * 상품 뷰 클릭 람다 — openLink(Discover).
 */
class ProductViewClickHandler(
    private val position: Int,
    private val sessionId: Long,
    private val section: DiscoverEntryPromotion,
    private val tracker: DiscoverViewModel.DiscoverStreams,
    private val viewModel: DiscoverViewModel,
) : (ProductEntry, Int) -> Unit {
    override fun invoke(product: ProductEntry, index: Int) {
        // Only the product id is passed, and the session id goes only into the log below.
        viewModel.navigator.openLink(product.productId, Referrer.Discover)

        tracker.logClick(
            section.viewId.let { "viewId.$it" },
            "product",
            tracker.buildProductEvent(product, sessionId, index, position),
        )
    }
}
