package discover.callbacks

import analytics.AnalyticsEvent
import analytics.LogEvent
import app.model7.DiscoverNewTopBanner
import show.grip.presentation.main.discover.experiment.DiscoverViewModel

/**
 * 상단 배너(신규) 섹션의 배너 로그 람다.
 */
class BannerImpressionHandler2(
    private val tracker: DiscoverViewModel.DiscoverStreams,
    private val entry: DiscoverNewTopBanner,
    private val position: Int,
) : (AnalyticsEvent.Direction, String, Int) -> Unit {
    /**
     * This is an impression log, not a click: it goes straight to the view model's logger with page
     * "home" instead of through tracker.logClick.
     */
    override fun invoke(direction: AnalyticsEvent.Direction, bannerId: String, index: Int) {
        // Both index (banner within the section) and position (section on the page) are logged,
        // plus the scroll direction that exposed it.
        tracker.viewModel.gripLogger.logImpression(
            LogEvent(
                page = "home",
                section = entry.viewId.let { "viewId.$it" },
                item = "banner",
                eventLog = AnalyticsEvent(
                    bannerId = bannerId,
                    direction = direction,
                    index = index,
                    sectionIndex = position,
                ),
            ),
        )
    }
}
