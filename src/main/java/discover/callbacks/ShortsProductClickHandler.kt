/*
 * Handles a tap on a shorts item's product: opens the shorts as a plain tap does, but with the
 * activated product's id, then logs a "product" click.
 */
package discover.callbacks

import app.model7.DiscoverEntryPromotion
import show.grip.domain.model.ShortsCurationEntry
import show.grip.presentation.main.discover.experiment.DiscoverViewModel

/**
 * 숏츠 상품 클릭 람다.
 * 수신=(shorts, index).
 */
class ShortsProductClickHandler(
    private val position: Int,
    private val sessionId: Long,
    private val section: DiscoverEntryPromotion,
    private val tracker: DiscoverViewModel.DiscoverStreams,
    private val viewModel: DiscoverViewModel,
) : (ShortsCurationEntry, Int) -> Unit {
    override fun invoke(shorts: ShortsCurationEntry, index: Int) {

        // With no activated product the id is null, and this call matches a plain shorts tap.
        viewModel.navigator.onShortsCurationClick(shorts, sessionId, shorts.activatedProduct?.productId)

        tracker.logClick(
            section.viewId.let { "viewId.$it" },
            "product",
            tracker.buildShortsEvent(shorts, sessionId, index, position),
        )
    }
}
