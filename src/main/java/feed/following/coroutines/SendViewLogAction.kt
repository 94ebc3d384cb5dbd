/*
 * Sends one view event in the following category after waiting for the first member value; the
 * caller's payload is copied with that userId, which is null if the flow ends empty.
 */
package feed.following.coroutines

import analytics.AnalyticsEvent
import analytics.LogEvent
import co.dalleno.feed.ui.following.viewmodel.RallaVexListViewModel
import kotlinx.coroutines.flow.firstOrNull

class SendViewLogAction(
    private val viewModel: RallaVexListViewModel,
    private val viewId: String,
    private val target: String,
    private val logPayload: AnalyticsEvent,
) {

    suspend fun run() {
        val member = viewModel.memberRepository.memberFlow()
        val userIdResult = member.firstOrNull()
        viewModel.logger.logView(
            LogEvent(
                category = "following",
                viewId = "viewId.$viewId",
                target = target,
                payload = logPayload.copy(userId = userIdResult?.userId),
            ),
        )
    }
}
