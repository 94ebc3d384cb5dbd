package api.contentqna

import io.reactivex.rxjava3.core.Single as A_2
import io.reactivex.rxjava3.core.Completable as b_2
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
    fun getGalnoToPrepare(): A_2<GalnoToPrepareResponse>

    /**
     * Creating and fetching the caller's live share one path, split only by POST versus GET.
     */
    @POST("live")
    fun createLive(@Body body: CreateLiveRequestBody): A_2<GalnoToResponse>

    @GET("live")
    fun getGalnoTo(): A_2<GalnoToResponse>

    /**
     * Checks an uploaded cover image path before it is used.
     */
    @GET("live/image/validate")
    fun validateCoverImage(@Query("path") path: String): A_2<ValidateCoverImageResponse>

    /**
     * Logging goes to the v2 path, unlike the other live calls.
     */
    @POST("live/v2/{liveId}/log")
    fun logLive(@Path("liveId") liveId: String, @Body body: LiveLogRequestBody): b_2

    /**
     * Blocks chat from userId in the given live; the block settings travel in the body.
     */
    @PUT("live/{liveId}/chat/block/{userId}")
    fun blockChat(@Path("liveId") liveId: String, @Path("userId") userId: String, @Body body: BlockChatRequestBody): b_2

    /**
     * On-air and background changes are PATCH calls with Unit bodies, so the path alone selects
     * the state change.
     */
    @PATCH("live/{liveId}/onair")
    fun updateLiveOnAir(@Path("liveId") liveId: String, @Body body: Unit): b_2

    @PATCH("live/{liveId}/background")
    fun updateLiveBackground(@Path("liveId") liveId: String, @Body body: Unit): b_2

    @PATCH("live/{liveId}")
    fun modifyLive(@Path("liveId") liveId: String, @Body body: ModifyLiveRequestBody): b_2

    @DELETE("live/{liveId}")
    fun deleteLive(@Path("liveId") liveId: String): b_2

    /**
     * Not keyed by live; returns the caller's saleable product count.
     */
    @GET("product/saleable/count")
    fun getSaleableProductCount(): A_2<SaleableProductCountResponse>
}
