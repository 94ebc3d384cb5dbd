/*
 * Opens the ranking list for a shorts curation's tag from a tapped cover, then logs a "product"
 * click for that shorts.
 */
package discover.callbacks

import analytics.LogParams
import app.model7.DiscoverShortsCuration
import show.grip.presentation.main.discover.experiment.DiscoverViewModel
import show.grip.presentation.main.discover.experiment.DiscoverViewModel.DiscoverStreams

class ShortsCoverClick(
    val position: Int,
    val shortsData: DiscoverShortsCuration,
    val actionLog: DiscoverStreams,
    val viewModel: DiscoverViewModel
) : Function3<String, String, Int, Unit> {
    override fun invoke(shortsId: String, coverUrl: String, tabIndex: Int) {
        viewModel.navigator.openRankingList(shortsData.tagSeq, shortsId, coverUrl, true)
        // tabIndex must be a valid index into shortsData.list; otherwise the lookup below throws
        // after navigation has already run.
        actionLog.logClick(
            viewId = shortsData.viewId.let { "viewId.$it" },
            type = "product",
            params = LogParams(
                productId = shortsData.list[tabIndex].activatedProduct?.productId,
                shortsId = shortsId,
                position = position,
                index = tabIndex
            )
        )
    }
}
