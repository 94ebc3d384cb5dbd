package sylalin

/**
 * One-off events of the shorts edit screen, handled by SylaLinNavigator.onReceived.
 */
sealed interface LiveReservationEvent {
    /** Opens the live reservation picker; a null reservationId means none is attached yet. */
    data class NavigateToConnectLiveReservation(
        val userId: String,
        val reservationId: String?,
        val reservationStartTime: Long,
    ) : LiveReservationEvent

    data object NavigateUp : LiveReservationEvent

    /** A null message (an error the converter has no text for) shows nothing. */
    data class ShowToast(val message: String?) : LiveReservationEvent
}
