/*
 * Live reservation record; reservationType is always LIVE_RESERVATION, outside equals and copy.
 */
package app.domain

data class LiveReservation(
    val title: String,
    val reservationId: String
) {
    val reservationType = ProfileItemTypes.LIVE_RESERVATION
}
