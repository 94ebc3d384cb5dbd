/*
 * Cancels a schedule reservation, then adds the schedule id to the view model's pending ids and
 * emits a confirmation toast event.
 */
package app.profile.filter

import app.profile.event.ProfileNavigationEvent
import app.usecase.CancelReservationUseCase
import co.dalleno.profile.R
import co.dalleno.profile.ui.live.viewmodel.LiveTabViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.await

class ScheduleRemoveClicked(
    private val viewModel: LiveTabViewModel,
    private val scheduleId: String,
) {
    suspend operator fun invoke() {
        viewModel.removeReservation.cancelReservation(CancelReservationUseCase.ReservationParam(scheduleId))
            .await()
        // Runs only after the cancel call completes; if await rethrows an error, the id is not
        // added and no toast is shown.
        viewModel.pendingScheduleIds.update { it + scheduleId }
        viewModel.events.tryEmit(
            ProfileNavigationEvent.ShowSecondaryToast(
                viewModel.context.getString(
                    R.string.reservation_removed
                )
            )
        )
    }
}
