/*
 * Models a screen as either loading or done with its reservations and selections.
 */
package live.reservation

import app.domain.ScheduleDomain

sealed class ReservationState {
    data object Loading : ReservationState()
    /**
     * The pending flag is computed in the constructor, so copy() refreshes it; a blank id with
     * date 1000 gives true.
     */
    data class Done(
        val reservations: List<ScheduleDomain> = emptyList(),
        val selectedReservationId: String? = null,
        val selectedDateMillis: Long? = null,
        val selectedTimeText: String? = null,
        val referrerPageId: String = ""
    ) : ReservationState() {
        // A date is chosen while no existing reservation is selected.
        val isReservationPending: Boolean =
            selectedReservationId.isNullOrBlank() && selectedDateMillis != null
    }
}
