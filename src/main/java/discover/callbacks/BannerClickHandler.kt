/*
 * Handles a banner tap. The two arguments are cast to the banner section and the tapped entry. The
 * entry's scheme is opened when it has one, a click statistic is sent for its banner id, and the
 * click is logged under the section's view id.
 */
package discover.callbacks

import analytics.LogParams
import app.model7.BannerEntry
import app.model7.DiscoverEntryBanners
import app.usecase.BannerStatisticsUseCase
import show.grip.presentation.main.discover.experiment.DiscoverViewModel

internal class BannerClickHandler
    (private val viewModel: DiscoverViewModel, private val tracker: DiscoverViewModel.DiscoverStreams) :
    (Any, Any) -> Unit {

    override fun invoke(p1: Any, p2: Any) {
        val m = p1 as DiscoverEntryBanners
        val d = p2 as BannerEntry
        d.scheme?.let { viewModel.selneNo.handleUriString(it) }
        // This is subscribed with no callbacks, so the statistics request fires and its result is
        // dropped.
        viewModel.clickBannerStatistics.execute(BannerStatisticsUseCase.Param(d.bannerId)).subscribe()
        tracker.logClick(
            "viewId.${m.viewId}", "banner", LogParams(bannerId = d.bannerId))
    }
}
