/*
 * Screen state holding a loading flag and the header and reservation rows to display.
 */
package app.reservation

data class ReservationSelectionUiState(
    val isLoading: Boolean = false,
    val reservationListItems: List<ReservationListItem> = emptyList(),
)
