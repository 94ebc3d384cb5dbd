/*
 * Models a short's reservation status as a dated reservation, an empty marker or an unknown
 * default; only Reservation carries a non-null date.
 */
package app.shorts.model

sealed class ReservationState {
    abstract val reservationDate: String?

    data class Reservation(override val reservationDate: String) : ReservationState()
    data object EmptyReservationState : ReservationState() {
        override fun toString(): String = ""
        override val reservationDate: String? get() = null
    }

    data object UnknownReservationState : ReservationState() {
        override fun toString(): String = "Unknown"
        override val reservationDate: String? get() = null
    }
}
