/*
 * Turns off the reservation push alarm for a live schedule entry, mirroring the subscribe flow. A
 * logged-out user only gets a sign-in dialog event. Otherwise it cancels the push reservation for
 * the schedule's content id and logs a schedule.unalarm analytics event, with no dialog afterward.
 */
package app.profile.filter

import analytics.AnalyticsEvent
import analytics.LogEvent
import app.profile.event.ProfileNavigationEvent
import app.usecase.invokeUnitAsFlow
import co.dalleno.profile.ui.live.viewmodel.LiveTabViewModel
import kotlinx.coroutines.rx3.await
import profile.live.LiveTabItem

class UnsubscribeReservationClicked(
    private val viewModel: LiveTabViewModel,
    private val liveViewModel: LiveTabViewModel,
    private val reservation: LiveTabItem.LiveTabSchedule,
    private val followed: Boolean,
    private val showId: Int,
) {

    suspend operator fun invoke() {
        val isLoggedIn = viewModel.isLoggedIn.invokeUnitAsFlow().firstOrError().await()

        if (!isLoggedIn) {
            viewModel.events.tryEmit(ProfileNavigationEvent.ShowSignInDialog)
            return
        }

        val contentId = reservation.schedule.contentId

        // Logging runs only after this completes; an error here propagates and skips the log.
        liveViewModel.unsubscribeReservationPush.reserve(contentId).await()

        // The log is built from the same fields as the subscribe flow, with schedule.unalarm as
        // the event name.
        liveViewModel.gripLogger.log(
            LogEvent(
                screenName = "profile",
                viewId = reservation.viewId,
                eventName = "schedule.unalarm",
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
