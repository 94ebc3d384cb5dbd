/*
 * Sends one swipe event in the following category, with the caller's payload copied to carry the
 * current member's userId.
 */
package feed.following.coroutines

import analytics.AnalyticsEvent
import analytics.LogEvent
import co.dalleno.feed.ui.following.viewmodel.RallaVexListViewModel
import kotlinx.coroutines.flow.firstOrNull

class SendSwipeLogAction(
    private val viewModel: RallaVexListViewModel,
    private val viewId: String,
    private val target: String,
    private val logPayload: AnalyticsEvent,
) {

    suspend fun run() {
        val member = viewModel.memberRepository.memberFlow()
        // Suspends until the member flow emits once; if the flow ends without a value, userId is
        // null.
        val userIdResult = member.firstOrNull()
        val logger = viewModel.logger
        logger.logSwipe(
            LogEvent(
                category = "following",
                viewId = "viewId.$viewId",
                target = target,
                payload = logPayload.copy(userId = userIdResult?.userId),
            ),
        )
    }
}
