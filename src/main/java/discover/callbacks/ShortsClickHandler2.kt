/*
 * Handles a tap on a shorts item: hands it to the navigator with the session id and no product,
 * then logs a "shorts" click for the section.
 */
package discover.callbacks

import app.model7.DiscoverEntryPromotion
import show.grip.domain.model.ShortsCurationEntry
import show.grip.presentation.main.discover.experiment.DiscoverViewModel

/**
 * 숏츠 클릭 람다.
 * 수신=(shorts, index).
 */
class ShortsClickHandler2(
    private val position: Int,
    private val sessionId: Long,
    private val section: DiscoverEntryPromotion,
    private val tracker: DiscoverViewModel.DiscoverStreams,
    private val viewModel: DiscoverViewModel,
) : (ShortsCurationEntry, Int) -> Unit {
    override fun invoke(shorts: ShortsCurationEntry, index: Int) {

        // The product id is null here, while the shorts product handler passes the activated
        // product.
        viewModel.navigator.onShortsCurationClick(shorts, sessionId, null)

        tracker.logClick(
            section.viewId.let { "viewId.$it" },
            "shorts",
            tracker.buildShortsEvent(shorts, sessionId, index, position),
        )
    }
}
