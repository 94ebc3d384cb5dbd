/*
 * Records a click on one feed item by attaching the formatted server time to a copy of the
 * caller's event.
 */
package feed.recommend.continuations

import analytics.AnalyticsEvent
import analytics.LogEvent
import app.util.Format2
import co.dalleno.feed.ui.recommend.viewmodel.FeedRecommendListViewModel

suspend fun sendItemClickLog(viewModel: FeedRecommendListViewModel, viewId: String, item: String, analyticsEvent: AnalyticsEvent?) {
    val serverTime = viewModel.fetchServerTime()
    // Only the timestamp is overwritten, so the caller's referrer is kept, and a null event passes
    // through as null.
    viewModel.eventLogger.log(
        LogEvent(
            "following", Format2.format(viewId, "viewId", "viewId.", viewId), item,
            analyticsEvent?.copy(timestamp = viewModel.formatServerTime(serverTime))
        )
    )
}
