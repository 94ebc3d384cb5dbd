/*
 * Handles a tap on a new top banner: opens its scheme if one is set, then logs a "banner" click
 * with the section's view id, the banner id and the position.
 */
package discover.callbacks

import analytics.LogParams
import app.model7.BannerEntry
import app.model7.DiscoverNewTopBanner
import show.grip.presentation.main.discover.experiment.DiscoverViewModel

/**
 * 상단 배너(신규) 섹션 클릭 람다 — openScheme.
 */
class BannerClickHandler2(
    private val position: Int,
    private val entry: DiscoverNewTopBanner,
    private val tracker: DiscoverViewModel.DiscoverStreams,
    private val viewModel: DiscoverViewModel,
) : (BannerEntry, Int) -> Unit {
    override fun invoke(banner: BannerEntry, index: Int) {
        // A null scheme skips navigation, but the click below is still logged.
        banner.scheme?.let { viewModel.selneNo.handleUriString(it) }

        tracker.logClick(
            entry.viewId.let { "viewId.$it" },
            "banner",
            LogParams(bannerId = banner.bannerId, position = position),
        )
    }
}
