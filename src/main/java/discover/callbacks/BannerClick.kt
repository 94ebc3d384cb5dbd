/*
 * Turns a tap on a middle-banner item into three things: navigation through viewModel.selneNo, a
 * "banner" click log, and a statistics report.
 */
package discover.callbacks

import analytics.LogParams
import app.model7.BannerEntry
import app.model7.DiscoverEntryMiddleBanner
import io.reactivex.rxjava3.kotlin.addTo
import show.grip.presentation.main.discover.experiment.DiscoverViewModel
import show.grip.presentation.main.discover.experiment.DiscoverViewModel.DiscoverStreams
import app.usecase.BannerStatisticsUseCase

class BannerClick(
    val bannerData: DiscoverEntryMiddleBanner,
    val actionLog: DiscoverStreams,
    val viewModel: DiscoverViewModel
) : Function2<BannerEntry, Int, Unit> {
    override fun invoke(bannerEntry: BannerEntry, position: Int) {
        // Without a scheme nothing happens: no navigation, no log and no statistics call.
        bannerEntry.scheme?.let {
            with (viewModel) {
                selneNo.handleUriString(it)
                // With viewId 7 the key is "viewId.7", and index is the tapped item's position in
                // the banner.
                actionLog.logClick(
                    viewId = bannerData.viewId.let { "viewId.$it" },
                    type = "banner",
                    params = LogParams(
                        bannerId = bannerEntry.bannerId,
                        index = position
                    )
                )
                // Subscribed without handlers and added to the view model's disposables, so it is
                // disposed along with them.
                clickBannerStatistics.execute(
                    BannerStatisticsUseCase.Param(bannerEntry.bannerId)
                ).subscribe().addTo(disposables)
            }
        }
    }
}
