/*
 * Handles a popup callback and ignores its argument: kind 0 posts true to the login events, and
 * any other kind logs a bottom-popup banner close.
 */
package discover.callbacks

import analytics.AnalyticsEvent
import analytics.LogEvent
import show.grip.presentation.main.discover.experiment.DiscoverViewModel

class PopupHandler(
    private val delegate: DiscoverViewModel.DiscoverStreams,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                delegate.loginEvents.post(true)
            }
            else -> {
                // Nothing is logged when pendingKey is null; otherwise it becomes the event's
                // banner id.
                delegate.pendingKey?.let { bannerId ->
                    delegate.impressionTracker.gripLogger.log(
                        LogEvent(
                            "home",
                            "bottom.popup",
                            "banner.close",
                            AnalyticsEvent(bannerId = bannerId)
                        )
                    )
                }
            }
        }
    }
}
