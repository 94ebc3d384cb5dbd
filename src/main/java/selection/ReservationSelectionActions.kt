package selection

/**
 * What the reservation selection screen asks of its view model: toggle a row, confirm the
 * selection, and open the create-reservation screen from the top bar or the body button.
 */
interface ReservationSelectionActions {
    fun onSelectionConfirmed()
    fun toggleReservation(reservationId: String)
    fun onTopAddClicked()
    fun onCreateScheduleClicked()
}
