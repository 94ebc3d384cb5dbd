package api.contentqna

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import show.grip.data.api.responses.ListResponse
import show.grip.data.api.responses.ReservationPushSubscriptionResponse
import show.grip.data.api.responses.ReservationPushSubscriptionResultResponse

/**
 * The signed-in user's push subscriptions to live reservations (a push when the reserved live starts), under
 * [ReservationApi]'s `live/reservations`.
 */
interface ReservationPushApi {
    /** The user's subscriptions. */
    @GET("live/reservations/push")
    fun fetchRecentContent(): Single<ListResponse<ReservationPushSubscriptionResponse>>

    /** Subscribes to the reservation's push. */
    @POST("live/reservations/{reservationId}/push")
    fun fetchContentDetail(@Path("reservationId") reservationId: String): Single<ReservationPushSubscriptionResultResponse>

    /** Unsubscribes from the reservation's push. */
    @DELETE("live/reservations/{reservationId}/push")
    fun fetchContentSummary(@Path("reservationId") reservationId: String): Completable
}
