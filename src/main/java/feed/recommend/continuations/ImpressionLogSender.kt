/*
 * Sends an impression event for one feed item, stamped with the formatted server time and the
 * recommend referrer.
 */
package feed.recommend.continuations

import analytics.AnalyticsEvent
import analytics.LogEvent
import app.util.Format2
import co.dalleno.feed.ui.recommend.viewmodel.FeedRecommendListViewModel

suspend fun sendImpressionLog(viewModel: FeedRecommendListViewModel, viewId: String, item: String, analyticsEvent: AnalyticsEvent?) {
    val serverTime = viewModel.fetchServerTime()
    // This uses send rather than log. A null analyticsEvent stays null through the safe call,
    // while a non-null one is copied with its referrer and timestamp replaced.
    viewModel.eventLogger.send(
        LogEvent(
            "following", Format2.format(viewId, "viewId", "viewId.", viewId), item,
            analyticsEvent?.copy(
                referrer = "recommend",
                timestamp = viewModel.formatServerTime(serverTime)
            )
        )
    )
}
