package discover.callbacks

import analytics.AnalyticsEvent
import app.model7.BannerEntry
import app.model7.DiscoverEntryBanners
import app.usecase.BannerStatisticsUseCase
import show.grip.presentation.main.discover.experiment.DiscoverViewModel

internal class BannerClickHandler
    (private val viewModel: DiscoverViewModel, private val tracker: DiscoverViewModel.DiscoverStreams) :
    (Any, Any) -> Unit {

    // A banner with no scheme is still counted and logged, it just does not navigate.
    override fun invoke(p1: Any, p2: Any) {
        val m = p1 as DiscoverEntryBanners
        val d = p2 as BannerEntry
        if (d.scheme != null) {
            viewModel.selneNo.handleUriString(d.scheme)
        }
        // The statistics call is fire-and-forget; the result and any error are not handled here.
        viewModel.bannerStatisticsUseCase.clickBannerStatistics(BannerStatisticsUseCase.BannerParam(d.bannerId)).subscribe()
        tracker.logClick(
            "viewId.${m.viewId}", "banner", AnalyticsEvent(bannerId = d.bannerId))
    }
}
