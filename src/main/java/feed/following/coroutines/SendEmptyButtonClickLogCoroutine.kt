/*
 * Sends a click log with view "body" and section "popular" under "following", attaching the
 * current following view mode id, or null when the looked-up mode is null.
 */
package feed.following.coroutines

import analytics.AnalyticsEvent
import analytics.LogEvent
import co.dalleno.feed.ui.following.viewmodel.RallaVexListViewModel

internal suspend fun SendEmptyButtonClickLogCoroutine(viewModel: RallaVexListViewModel) {

    val viewMode = viewModel.feedActions.getFollowingViewMode().let {
        fB.i_2.q(it)
    }

    val logData = AnalyticsEvent(feedViewModeId = viewMode?.viewModeId, section = "following")
    val logEvent = LogEvent("following", "body", "popular", logData)

    viewModel.eventLogger.logClick(logEvent)
}
