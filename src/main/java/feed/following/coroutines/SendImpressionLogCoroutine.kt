/*
 * Sends an impression log with the view id prefixed by "viewId.", and overwrites the event's
 * section with "following" and its view mode id with the current mode's.
 */
package feed.following.coroutines

import analytics.AnalyticsEvent
import analytics.LogEvent
import co.dalleno.feed.ui.following.viewmodel.RallaVexListViewModel

internal suspend fun SendImpressionLogCoroutine(viewModel: RallaVexListViewModel, viewId: String, section: String, logData: AnalyticsEvent?) {

    val viewMode = viewModel.feedActions.getFollowingViewMode().let {
        fB.i_2.q(it)
    }

    val generatedViewId = "viewId.$viewId"
    // A null logData sends the impression with no event data at all.
    val logDataModified = logData?.copy(section = "following", feedViewModeId = viewMode?.viewModeId)
    val logEvent = LogEvent("following", generatedViewId, section, logDataModified)

    viewModel.eventLogger.logImpression(logEvent)
}
