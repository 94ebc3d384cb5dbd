/*
 * Handles a viewer's actions around a live session, most of them addressed by liveId: registering
 * the viewer, liking, pinging, reporting chat, clicking events, reading and joining roulettes, and
 * receiving coupons. Liking, pinging, reporting and coupons only signal completion, while event
 * and roulette calls emit a result payload.
 */
package api.contentqna

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import show.grip.data.api.apis.ChatReportRequestBody
import show.grip.data.api.apis.IncreaseLikeRequestBody
import show.grip.data.api.responses.ClickEventResultResponse
import show.grip.data.api.responses.LiveActivatedInfoResponse
import show.grip.data.api.responses.LiveResponse
import show.grip.data.api.responses.RouletteBoardResponse
import show.grip.data.api.responses.RouletteResultResponse

interface LiveInteractionApi {

    @PUT("live/{liveId}/user")
    fun updateLiveUser(@Path("liveId") liveId: String, @Body body: Unit): Single<LiveResponse>

    /**
     * Finds the latest live for a user through the userId query rather than by liveId.
     */
    @GET("live/latest")
    fun getLiveActivated(@Query("userId") userId: String): Single<LiveActivatedInfoResponse>

    @POST("report/2")
    fun reportChat(@Body body: ChatReportRequestBody): Completable

    @POST("live/{liveId}/like")
    fun likeLive(@Path("liveId") liveId: String, @Body body: IncreaseLikeRequestBody): Completable

    @PUT("live/{liveId}/ping")
    fun pingLive(@Path("liveId") liveId: String): Completable

    @POST("live/{liveId}/click/event/{eventId}")
    fun clickEvent(@Path("liveId") liveId: String, @Path("eventId") eventId: String): Single<ClickEventResultResponse>

    /**
     * GET and POST share this roulette path: the GET reads the board, and joinRoulette's POST
     * enters it.
     */
    @GET("live/{liveId}/roulette/event/{eventId}")
    fun getRouletteBoard(@Path("liveId") liveId: String, @Path("eventId") eventId: String): Single<RouletteBoardResponse>

    /**
     * 지정된 룰렛에 참여 한다.
     */
    @POST("live/{liveId}/roulette/event/{eventId}")
    fun joinRoulette(@Path("liveId") liveId: String, @Path("eventId") eventId: String): Single<RouletteResultResponse>

    /**
     * A coupon is delivered by a PUT with a Unit body, so liveId and couponId in the path carry
     * the whole request.
     */
    @PUT("live/{liveId}/coupon/{couponId}")
    fun giveLiveCoupon(@Path("liveId") liveId: String, @Path("couponId") couponId: String, @Body body: Unit): Completable
}
