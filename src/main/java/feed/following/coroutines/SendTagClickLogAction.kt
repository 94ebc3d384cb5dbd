/*
 * Logs a click on a story tag in the following category, reading the first member value so the
 * event can carry that member's userId.
 */
package feed.following.coroutines

import analytics.AnalyticsEvent
import analytics.LogEvent
import co.dalleno.feed.ui.following.viewmodel.RallaVexListViewModel
import kotlinx.coroutines.flow.firstOrNull

class SendTagClickLogAction(
    private val tagName: String,
    private val viewModel: RallaVexListViewModel,
    private val viewId: String,
    private val position: Int,
    private val tagValue: String,
) {

    suspend fun run() {
        val member = viewModel.memberRepository.memberFlow()
        val userIdResult = member.firstOrNull()
        // The outer target is always story, while the payload names the tag, e.g. tagName sale
        // gives story_tag:sale; visitId holds tagValue.
        viewModel.logger.logClick(
            LogEvent(
                category = "following",
                viewId = "viewId.$viewId",
                target = "story",
                payload = AnalyticsEvent(
                    visitId = tagValue,
                    position = position,
                    target = "story_tag:$tagName",
                    category = "following",
                    userId = userIdResult?.userId,
                ),
            ),
        )
    }
}
