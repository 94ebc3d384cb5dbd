/*
 * The first invoke forwards a mode string to the fragment's applyMode. The second copies a chosen
 * reservation's time and id into the create-story view model's UI state.
 */
package app.mainnav.actions

import co.dalleno.story.ui.create.viewmodel.CreateStoryViewModel
import kotlinx.coroutines.flow.update
import live.reservation.ConnectLiveReservation
import show.grip.presentation.mainnav.MainNavFragment

class CreateStoryReservationHandler {
    operator fun invoke(mode: String, fragment: MainNavFragment) = fragment.applyMode(mode)

    // 선택된 예약 정보를 UI 상태에 반영
    operator fun invoke(reservation: ConnectLiveReservation, viewModel: CreateStoryViewModel) {
        // The update swaps in the copy atomically and leaves every other field of the current
        // state unchanged.
        viewModel.mutableUiState.update {
            it.copy(
                reservationTime = reservation.reservationTime,
                reservationId = reservation.reservationId
            )
        }
    }
}
