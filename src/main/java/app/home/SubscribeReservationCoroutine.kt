/*
 * Subscribes the view model's user to pushes for one reservation. If the result asks for an alert,
 * it emits a follow prompt event carrying the alert id.
 */
package app.home

import app.profile.event.ProfileNavigationEvent
import app.usecase.ReservationPush
import co.dalleno.profile.ui.home.viewmodel.HomeTabViewModel
import kotlinx.coroutines.rx3.await

class SubscribeReservationCoroutine(
    private val viewModel: HomeTabViewModel,
    private val reservationId: String,
    private val alertId: String,
) {

    suspend operator fun invoke() {
        // await suspends until the Rx call finishes and rethrows its error, so a failed call emits
        // no dialog event.
        val result = viewModel
            .subscribeReservationPush
            .pushReservation(
                ReservationPush.Param(
                    userId = viewModel.userId,
                    reservationId = reservationId
                )
            )
            .await()

        if (result.showAlert) {
            viewModel.eventChannel.tryEmit(
                ProfileNavigationEvent.ShowFollowPromptDialog(
                    reservationAlertId = alertId,
                )
            )
        }
    }
}
