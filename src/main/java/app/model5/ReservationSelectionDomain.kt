/*
 * Holds an optional chosen reservation id and an optional start time in milliseconds.
 */
package app.model5

data class ReservationSelectionDomain(
    val selectedReservationId: String?,
    val startTimeMillis: Long?,
)
