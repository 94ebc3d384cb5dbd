package reservation

import app.validate.ValidateRepository

class ReservationValidator {
    /**
     * Must be assigned before validateReservation runs; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var reservationValidate: ValidateRepository

    /** Throws when the server refuses a reservation starting at this time (epoch ms). */
    suspend fun validateReservation(startTimeMillis: Long) {
        reservationValidate.validate(startTimeMillis)
    }
}
