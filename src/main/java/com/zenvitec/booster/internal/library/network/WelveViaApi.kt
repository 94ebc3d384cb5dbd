/*
 * Declares the SDK's REST endpoints as a Retrofit interface with RxJava return types. Single is
 * used for calls that return a body and Completable for those that only report success or failure.
 * Most paths embed the app key, and user-scoped calls pass buid as a header, while event calls
 * identify the device with Buzz-UUID instead. No request is sent until the returned Single or
 * Completable is subscribed.
 */
package com.zenvitec.booster.internal.library.network

import com.zenvitec.booster.internal.feature.banner.infrastructure.dto.BannerResponseDto
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.CampaignPageResponseDto
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.CampaignResponseDto
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.ReferralAuthorizationRequestDto
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.ReferralAuthorizationResultDto
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.ReferralVerificationRequestDto
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.ReferralVerificationResultDto
import com.zenvitec.booster.internal.feature.config.infrastructure.dto.WelveViaConfigResponseDto
import com.zenvitec.booster.internal.feature.gifticon.infrastructure.dto.GifticonRemoteDto
import com.zenvitec.booster.internal.feature.gifticon.infrastructure.dto.PublishGifticonRequestDto
import com.zenvitec.booster.internal.feature.inappmessage.infrastructure.InAppMessageItemResponseDto
import com.zenvitec.booster.internal.feature.list.infrastructure.ListEntryPointDto
import com.zenvitec.booster.internal.feature.notification.infrastructure.FCMTokenDto
import com.zenvitec.booster.internal.feature.point.infrastructure.PointRedemptionHistoryResponseDto
import com.zenvitec.booster.internal.feature.point.infrastructure.PointResponseDto
import com.zenvitec.booster.internal.feature.reward.infrastructure.dto.MyRewardsRemoteDto
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.Completable
import io.reactivex.Single
internal interface WelveViaApi {
    /**
     * The config call is keyed by the app key alone, with no user header.
     */
    @GET("sdk/{appKey}/config")
    fun fetchWelveViaConfig(@Path("appKey") appKey: String): Single<WelveViaConfigResponseDto>

    /**
     * The list, popup and banner entry points share the v1 prefix and differ only in the final
     * path segment and the response DTO.
     */
    @GET("sdk/v1/{appKey}/entrypoints/list")
    fun fetchListEntryPoints(
        @Path("appKey") appKey: String,
        @Header("buid") buid: String,
    ): Single<List<ListEntryPointDto>>

    @GET("sdk/v1/{appKey}/entrypoints/popup")
    fun fetchInAppMessages(
        @Path("appKey") appKey: String,
        @Header("buid") buid: String,
    ): Single<List<InAppMessageItemResponseDto>>

    @GET("sdk/v1/{appKey}/entrypoints/banner")
    fun fetchBanners(
        @Path("appKey") appKey: String,
        @Header("buid") buid: String,
    ): Single<List<BannerResponseDto>>

    /**
     * encoded = true inserts actionUrl as given, so its slashes and already-escaped characters
     * form a path instead of being percent-encoded.
     */
    @GET("{actionUrl}")
    fun sendCampaignAction(
        @Path(value = "actionUrl", encoded = true) actionUrl: String,
        @Header("buid") buid: String,
    ): Single<CampaignPageResponseDto>

    /**
     * DELETE and POST share this path; the POST sends the FCM token DTO as the body, and the
     * DELETE sends no body.
     */
    @DELETE("sdk/{appKey}/token")
    fun deleteToken(
        @Header("buid") buid: String,
        @Path("appKey") appKey: String,
    ): Completable

    @POST("sdk/{appKey}/token")
    fun sendToken(
        @Body fcmTokenDto: FCMTokenDto,
        @Header("buid") buid: String,
        @Path("appKey") appKey: String,
    ): Completable

    /**
     * A single event goes as a JSON object to event and a batch as a JSON array to events; both
     * carry the device UUID header rather than buid.
     */
    @POST("sdk/{appKey}/event")
    fun sendEvent(
        @Header("Buzz-UUID") buzzUuid: String,
        @Body jsonObject: JsonObject,
        @Path("appKey") appKey: String,
    ): Completable

    @POST("sdk/{appKey}/events")
    fun sendEvents(
        @Header("Buzz-UUID") buzzUuid: String,
        @Body jsonArray: JsonArray,
        @Path("appKey") appKey: String,
    ): Completable

    /**
     * Publishing returns the resulting gifticons in the same DTO shape that fetchGifticons reads.
     */
    @POST("sdk/{appKey}/gifticons/download")
    fun publishGifticon(
        @Header("buid") buid: String,
        @Path("appKey") appKey: String,
        @Body publishGifticonRequestDto: PublishGifticonRequestDto,
    ): Single<List<GifticonRemoteDto>>

    @GET("sdk/{appKey}/gifticons")
    fun fetchGifticons(
        @Header("buid") buid: String,
        @Path("appKey") appKey: String,
    ): Single<List<GifticonRemoteDto>>

    /**
     * Campaigns load either by id or, under the v1 prefix, by type; both return the same
     * CampaignResponseDto.
     */
    @GET("sdk/{appKey}/campaigns/{campaignId}")
    fun fetchCampaign(
        @Path("appKey") appKey: String,
        @Path("campaignId") campaignId: String,
        @Header("buid") buid: String,
    ): Single<CampaignResponseDto>

    @GET("sdk/v1/{appKey}/campaign-type/{campaignType}")
    fun fetchCampaignWithType(
        @Path("appKey") appKey: String,
        @Path("campaignType") campaignType: String,
        @Header("buid") buid: String,
    ): Single<CampaignResponseDto>

    @GET("sdk/{appKey}/pointsystem/my-point")
    fun fetchPoint(
        @Path("appKey") appKey: String,
        @Header("buid") buid: String,
    ): Single<PointResponseDto>

    /**
     * page goes out as a query parameter, so page 2 adds ?page=2 to the history path.
     */
    @GET("sdk/{appKey}/pointsystem/point-redemption-history")
    fun fetchPointRedemptionHistories(
        @Path("appKey") appKey: String,
        @Header("buid") buid: String,
        @Query("page") page: Int,
    ): Single<List<PointRedemptionHistoryResponseDto>>

    /**
     * Like sendCampaignAction, the referral calls take their whole path from the caller and carry
     * no buid header; only the body DTO goes with the path.
     */
    @POST("{authorizationUrl}")
    fun authorizeReferral(
        @Body referralAuthorizationRequestDto: ReferralAuthorizationRequestDto,
        @Path(value = "authorizationUrl", encoded = true) authorizationUrl: String,
    ): Single<ReferralAuthorizationResultDto>

    @POST("{verificationUrl}")
    fun verifyReferral(
        @Body referralVerificationRequestDto: ReferralVerificationRequestDto,
        @Path(value = "verificationUrl", encoded = true) verificationUrl: String,
    ): Single<ReferralVerificationResultDto>

    /**
     * Rewards are scoped to the user by the buid header, like the gifticon calls.
     */
    @GET("sdk/{appKey}/my-rewards")
    fun fetchMyRewards(
        @Header("buid") buid: String,
        @Path("appKey") appKey: String,
    ): Single<MyRewardsRemoteDto>
}
