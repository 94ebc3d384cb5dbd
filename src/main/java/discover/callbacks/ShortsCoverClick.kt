package discover.callbacks

import analytics.AnalyticsEvent
import app.model7.DiscoverShortsCuration
import show.grip.presentation.main.discover.experiment.DiscoverViewModel
import show.grip.presentation.main.discover.experiment.DiscoverViewModel.DiscoverStreams

/**
 * Handles a cover tap in a shorts curation row: opens the ranking list for the curation's tag,
 * then logs the click.
 */
class ShortsCoverClick(
    val position: Int,
    val shortsData: DiscoverShortsCuration,
    val actionLog: DiscoverStreams,
    val viewModel: DiscoverViewModel
) : Function3<String, String, Int, Unit> {
    override fun invoke(shortsId: String, coverUrl: String, tabIndex: Int) {
        viewModel.navigator.openRankingList(shortsData.tagSeq, shortsId, coverUrl, true)
        actionLog.logClick(
            actionBeaconKey = shortsData.viewId.let { "viewId.$it" },
            clickTarget = "product",
            event = AnalyticsEvent(
                productKey = shortsData.entries[tabIndex].activatedProduct?.productId,
                shortsKey = shortsId,
                position = position,
                index = tabIndex
            )
        )
    }
}
