/*
 * Covers a host's live session: preparation data, cover-image validation and creation. Later calls
 * are keyed by liveId and log, block chat users, switch on-air or background state, edit or delete
 * the session. The current-session lookup and the saleable product count need no arguments.
 */
package api.contentqna

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import show.grip.data.api.apis.BlockChatRequestBody
import show.grip.data.api.apis.CreateLiveRequestBody
import show.grip.data.api.apis.LiveLogRequestBody
import show.grip.data.api.apis.ModifyLiveRequestBody
import show.grip.data.api.apis.ValidateCoverImageResponse
import show.grip.data.api.responses.GalnoToPrepareResponse
import show.grip.data.api.responses.GalnoToResponse
import show.grip.data.api.responses.SaleableProductCountResponse

/**
 * 그리퍼 방송 전송에 필요한 api 집합
 */
interface LiveBroadcastApi {
    /**
     * 라이브 방송에 필요한 정보를 받아온다
     */
    @GET("live/prepare")
    fun getGalnoToPrepare(): Single<GalnoToPrepareResponse>

    /**
     * createLive and getGalnoTo both emit GalnoToResponse, so a newly created session and a later
     * lookup are read through the same type.
     */
    @POST("live")
    fun createLive(@Body body: CreateLiveRequestBody): Single<GalnoToResponse>

    @GET("live")
    fun getGalnoTo(): Single<GalnoToResponse>

    /**
     * The image path is sent as a query parameter, which Retrofit URL-encodes.
     */
    @GET("live/image/validate")
    fun validateCoverImage(@Query("path") path: String): Single<ValidateCoverImageResponse>

    /**
     * Logging goes to a v2 path, while the other live calls here use unversioned paths.
     */
    @POST("live/v2/{liveId}/log")
    fun logLive(@Path("liveId") liveId: String, @Body body: LiveLogRequestBody): Completable

    @PUT("live/{liveId}/chat/block/{userId}")
    fun blockChat(@Path("liveId") liveId: String, @Path("userId") userId: String, @Body body: BlockChatRequestBody): Completable

    /**
     * The on-air and background updates send a Unit body, so the state change is carried by the
     * path and the method alone.
     */
    @PATCH("live/{liveId}/onair")
    fun updateLiveOnAir(@Path("liveId") liveId: String, @Body body: Unit): Completable

    @PATCH("live/{liveId}/background")
    fun updateLiveBackground(@Path("liveId") liveId: String, @Body body: Unit): Completable

    @PATCH("live/{liveId}")
    fun modifyLive(@Path("liveId") liveId: String, @Body body: ModifyLiveRequestBody): Completable

    @DELETE("live/{liveId}")
    fun deleteLive(@Path("liveId") liveId: String): Completable

    @GET("product/saleable/count")
    fun getSaleableProductCount(): Single<SaleableProductCountResponse>
}
