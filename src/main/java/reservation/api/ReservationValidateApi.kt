/*
 * Declares a Retrofit POST that asks the server to validate a reservation before it is created,
 * expecting no response body.
 */
package reservation.api

import co.dalleno.reservation.data.remote.model.ValidateRequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 예약 생성 유효성 검사
 *
 */
interface ReservationValidateApi {

    @POST("live/reservations/validate")
    suspend fun validateReservation(@Body body: ValidateRequestBody)
}
