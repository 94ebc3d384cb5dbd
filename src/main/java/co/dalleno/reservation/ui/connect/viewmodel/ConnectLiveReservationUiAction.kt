package co.dalleno.reservation.ui.connect.viewmodel

import live.reservation.ConnectLiveReservation

/** What the live reservation screen hands back to the screen that opened it. */
sealed interface ConnectLiveReservationUiAction {
    /** The user picked this reservation to connect. */
    data class SelectReservation(val reservation: ConnectLiveReservation) : ConnectLiveReservationUiAction
}
