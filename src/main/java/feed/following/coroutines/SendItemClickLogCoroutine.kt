/*
 * Sends a click log like the impression path but requires logData and keeps its section as given,
 * replacing only the feed view mode id; a view id "x" becomes "viewId.x".
 */
package feed.following.coroutines

import analytics.AnalyticsEvent
import analytics.LogEvent
import co.dalleno.feed.ui.following.viewmodel.RallaVexListViewModel

internal suspend fun SendItemClickLogCoroutine(viewModel: RallaVexListViewModel, viewId: String, section: String, logData: AnalyticsEvent) {

    val viewMode = viewModel.feedActions.getFollowingViewMode().let {
        fB.i_2.q(it)
    }

    val generatedViewId = "viewId.$viewId"
    val logDataModified = logData.copy(feedViewModeId = viewMode?.viewModeId)
    val logEvent = LogEvent("following", generatedViewId, section, logDataModified)

    viewModel.eventLogger.logClick(logEvent)
}
