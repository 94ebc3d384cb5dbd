/*
 * Holds optional live reservation details; every field defaults to null.
 */
package live.reservation

data class ConnectLiveReservation(
    val isAutoReservationEnabled: Boolean? = null,
    val reservationId: String? = null,
    val reservationStartTimeMillis: Long? = null,
)
