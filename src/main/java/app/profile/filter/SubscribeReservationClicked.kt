/*
 * Turns on the reservation push alarm for a live schedule entry, after checking login. A
 * logged-out user only gets a sign-in dialog event. Otherwise it requests the push for the
 * schedule's content id, may emit a follow-prompt dialog, then logs a schedule.alarm analytics
 * event. Login is read through viewModel, while the push call, the dialog and the logging go
 * through liveViewModel.
 */
package app.profile.filter

import analytics.AnalyticsEvent
import analytics.LogEvent
import app.profile.event.ProfileNavigationEvent
import app.usecase.ReservationPush
import app.usecase.invokeUnitAsFlow
import co.dalleno.profile.ui.live.viewmodel.LiveTabViewModel
import kotlinx.coroutines.rx3.await
import profile.live.LiveTabItem

class SubscribeReservationClicked(
    private val viewModel: LiveTabViewModel,
    private val liveViewModel: LiveTabViewModel,
    private val reservation: LiveTabItem.LiveTabSchedule,
    private val followed: Boolean,
    private val showId: Int,
) {

    suspend operator fun invoke() {
        // Only the first login state is taken; firstOrError fails if the source completes empty,
        // and await rethrows that failure.
        val isLoggedIn = viewModel.isLoggedIn.invokeUnitAsFlow().firstOrError().await()

        if (!isLoggedIn) {
            viewModel.events.tryEmit(ProfileNavigationEvent.ShowSignInDialog)
            return
        }

        val contentId = reservation.schedule.contentId

        val param = ReservationPush.Param(
            userId = liveViewModel.userId,
            liveId = contentId,
        )


        // Suspends until the push request finishes; an error here skips both the dialog and the
        // log.
        val result = liveViewModel.subscribeReservationPush.pushReservation(param).await()

        if (result.showAlert) {
            liveViewModel.events.tryEmit(
                ProfileNavigationEvent.ShowFollowPromptDialog(reservation.schedule.nickname)
            )
        }


        liveViewModel.gripLogger.log(
            LogEvent(
                screenName = "profile",
                viewId = reservation.viewId,
                eventName = "schedule.alarm",
                analyticsEvent = AnalyticsEvent(
                    contentType = "live",
                    contentId = contentId,
                    showId = showId,
                    userKey = liveViewModel.userId,
                    followed = if (followed) "followed" else null,
                )
            )
        )

    }
}
