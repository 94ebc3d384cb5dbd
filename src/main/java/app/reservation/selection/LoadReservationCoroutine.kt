/*
 * Suspend use case that fills the reservation selection view model's UI state with the current
 * user's schedules. It raises isLoading, waits for the user, fetches schedules, builds list items,
 * then marks any previously selected reservation. The finally block clears isLoading on every
 * exit.
 */
package app.reservation.selection

import app.reservation.ReservationSelectionUiState
import co.dalleno.reservation.ui.selection.viewmodel.ReservationSelectionViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

class LoadReservationCoroutine(private val viewModel: ReservationSelectionViewModel) {

    suspend operator fun invoke() {
        try {
            viewModel.uiStateFlow.update { current: ReservationSelectionUiState -> current.copy(isLoading = true) }
            val profile = viewModel.profile
            // first() suspends until userFlow emits and uses only that first user.
            val user = viewModel.user.userFlow().first()
            val reservations =
                profile.getUserSchedules(user.userId).takeIf { it.isNotEmpty() } ?: return
            viewModel.uiStateFlow.update { current ->
                current.copy(
                    reservationListItems = ReservationSelectionViewModel.buildItems(
                        schedules = reservations
                    )
                )
            }
            // Marks the already selected reservation, if there is one
            val returnValue = viewModel.lazyDelegate.value?.selectedReservationId ?: return
            // Selection works on current.reservationListItems, the list that the previous update
            // just built.
            viewModel.uiStateFlow.update { current ->
                current.copy(
                    reservationListItems = ReservationSelectionViewModel.selectReservation(
                        reservationId = returnValue,
                        reservationListItems = current.reservationListItems
                    )
                )
            }
        } finally {
            // This also runs on the early returns and on exceptions or cancellation, so isLoading
            // never stays true.
            viewModel.uiStateFlow.update { current: ReservationSelectionUiState -> current.copy(isLoading = false) }
        }
    }
}
