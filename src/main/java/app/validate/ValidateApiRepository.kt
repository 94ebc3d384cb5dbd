/*
 * Wraps the start value in a ValidateRequestBody and sends it through validateReservation, passing
 * back no result from that call.
 */
package app.validate

import co.dalleno.reservation.data.remote.model.ValidateRequestBody
import reservation.api.ReservationValidateApi

class ValidateApiRepository(
    private val api: ReservationValidateApi
) : ValidateRepository {

    override suspend fun validate(
        start: Long
    ) {
        val body = ValidateRequestBody(start)

        api.validateReservation(body)
    }
}
