/*
 * Logs a click on the empty-state button by fetching the server time, formatting it through the
 * view model, and recording a fixed event with the recommend referrer.
 */
package feed.recommend.continuations

import analytics.AnalyticsEvent
import analytics.LogEvent
import co.dalleno.feed.ui.recommend.viewmodel.FeedRecommendListViewModel

suspend fun logEmptyButtonClick(viewModel: FeedRecommendListViewModel) {
    val serverTime = viewModel.fetchServerTime()
    viewModel.eventLogger.log(
        LogEvent(
            "following", "body", "popular",
            AnalyticsEvent(
                referrer = "recommend",
                timestamp = viewModel.formatServerTime(serverTime)
            )
        )
    )
}
