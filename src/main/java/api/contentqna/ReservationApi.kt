package api.contentqna

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import show.grip.data.api.apis.ReservationsRequestBody
import show.grip.data.api.responses.ReservationResponse

/**
 * A seller's live reservations: create, read, change and delete one. The paths follow the live calls of
 * [LiveBroadcastApi] (`live`, `live/{liveId}`) under `live/reservations` (`ReservationValidateApi`'s prefix).
 */
interface ReservationApi {
    @POST("live/reservations")
    fun createReservation(@Body body: ReservationsRequestBody): Single<ReservationResponse>

    @GET("live/reservations/{reservationId}")
    fun getReservation(@Path("reservationId") reservationId: String): Single<ReservationResponse>

    /** Fields left null in the body stay as they are. */
    @PATCH("live/reservations/{reservationId}")
    fun updateReservation(@Path("reservationId") reservationId: String, @Body body: ReservationsRequestBody): Completable

    @DELETE("live/reservations/{reservationId}")
    fun deleteReservation(@Path("reservationId") reservationId: String): Completable
}
