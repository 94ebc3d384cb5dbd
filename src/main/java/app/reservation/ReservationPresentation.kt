/*
 * Wraps a ScheduleDomain with a selection flag; reservationId defaults to the wrapped
 * reservation's id.
 */
package app.reservation

import app.domain.ScheduleDomain

data class ReservationPresentation(
    val reservation: ScheduleDomain,
    val reservationId: String = reservation.reservationId,
    val isSelected: Boolean = false,
)
