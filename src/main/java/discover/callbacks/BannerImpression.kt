/*
 * Logs a banner impression at most once per banner and position, using the view model's seenFlags
 * map as the record of what was already reported.
 */
package discover.callbacks

import analytics.AnalyticsEvent
import app.model7.DiscoverEntryMiddleBanner
import app.discover.banner.BannerItemHolder
import show.grip.presentation.main.discover.experiment.DiscoverViewModel
import show.grip.presentation.main.discover.experiment.DiscoverViewModel.DiscoverStreams

class BannerImpression(
    val bannerData: DiscoverEntryMiddleBanner,
    val actionLog: DiscoverStreams,
    val viewModel: DiscoverViewModel
) : Function2<Int, String, Unit> {
    override fun invoke(position: Int, bannerId: String) {
        // The key joins the holder class with bannerId followed by position; for example "b1" at 2
        // gives "b12".
        val key = DiscoverStreams.classScopedKey(
            BannerItemHolder::class.java, "$bannerId$position"
        )
        with (viewModel) {
            // An absent or true flag counts as unseen. Setting it false blocks repeat logs until
            // something else clears it.
            if (seenFlags[key] != false) {
                seenFlags[key] = false
                actionLog.logImpression(
                    actionBeaconKey = bannerData.viewId.let { "viewId.$it" },
                    clickTarget = "banner",
                    event = AnalyticsEvent(
                        bannerId = bannerId,
                        index = position
                    )
                )
            }
        }
    }
}
