/*
 * Suspends until the logged-in user is emitted, then logs a content body analytics event. The
 * event carries a LEFT click section, the entry source code as view index and the live id as
 * target user.
 */
package live.viewmodel2

import kotlinx.coroutines.rx2.await

import logevent.AnalyticsEvent
import analytics.LogEvent
import show.grip.domain.model.User

class MaybeSendSwipeLogJob(
    private val viewModel: LiveViewModel,
    private val controller: LiveViewModel.LiveUiBindingModel,
) {

    suspend fun run() {
        // await throws if the subject completes without a value, and the cast throws if the value
        // is not a User.
        val userId = (viewModel.loginUserSubject.firstOrError().await() as User).userId
        controller.owner.analyticsLogger.log(
            LogEvent(
                pageCategory = "content",
                pageName = "body",
                thumbnailUrl = null,
                analyticsEvent = AnalyticsEvent(
                    clickSection = AnalyticsEvent.Direction2.LEFT,
                    viewIndex = controller.owner.entrySource.code,
                    userId = userId,
                    targetUserId = controller.owner.liveId
                )
            )
        )
    }

}
