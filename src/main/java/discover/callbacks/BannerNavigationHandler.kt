/*
 * Turns a banner swipe (direction, banner id, index) into a home-page swipe log event and passes
 * it to the view model's logger.
 */
package discover.callbacks

import analytics.AnalyticsEvent
import analytics.LogEvent
import app.model7.DiscoverEntryBanners
import show.grip.presentation.main.discover.experiment.DiscoverViewModel

class BannerNavigationHandler(
    private val delegate: DiscoverViewModel.DiscoverStreams,
    private val viewInfo: DiscoverEntryBanners,
) : (AnalyticsEvent.Direction, String, Int) -> Unit {
    override fun invoke(direction: AnalyticsEvent.Direction, bannerId: String, index: Int) {

        // Section is "viewId." plus the banner view's id, so view id 7 gives "viewId.7"; page and
        // item are fixed strings.
        val logEvent = LogEvent(
            page = "home",
            section = "viewId." + viewInfo.viewId,
            item = "banner",
            eventLog = AnalyticsEvent(
                bannerId = bannerId,
                direction = direction,
                index = index
            )
        )

        delegate.viewModel.gripLogger.logSwipe(logEvent)
    }
}
