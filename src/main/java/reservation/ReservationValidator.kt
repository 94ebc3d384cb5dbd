package reservation

import usecase.ReservationValidateUseCase

class ReservationValidator {
    /**
     * Must be assigned before validateReservation runs; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var reservationValidate: ReservationValidateUseCase

    suspend fun validateReservation(reservationId: Long) {
        reservationValidate.repository.validate(reservationId)
    }
}
