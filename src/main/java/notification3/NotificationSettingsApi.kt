/*
 * Retrofit service for notification push settings. The single GET returns all settings as a
 * NotificationSettingsResponse. Each of the fourteen PATCH setters sends a BooleanValueRequestBody
 * to its own path and returns Unit, so success shows only as the call finishing without throwing;
 * a non-2xx response throws HttpException. Paths have no leading slash and resolve against the
 * Retrofit base URL.
 */
package notification3

import co.dalleno.notification.data.source.remote.api.BooleanValueRequestBody
import co.dalleno.notification.data.source.remote.model.response.NotificationSettingsResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH

interface NotificationSettingsApi {

    @GET("settings")
    suspend fun getNotificationSettings(): NotificationSettingsResponse

    /**
     * Live, marketing, shopping, cart, notice, night and post use the settings/edit/push prefix.
     */
    @PATCH("settings/edit/push/live")
    suspend fun setLivePushEnabled(@Body body: BooleanValueRequestBody)

    /**
     * Keyword, story and wish use settings/push, with no edit segment, so the prefixes are not
     * interchangeable.
     */
    @PATCH("settings/push/keyword")
    suspend fun setKeywordPushEnabled(@Body body: BooleanValueRequestBody)

    @PATCH("settings/push/story")
    suspend fun setStoryPushEnabled(@Body body: BooleanValueRequestBody)

    /**
     * Like, content-comment, review, inquiry and follow share the settings/influencer/push prefix.
     */
    @PATCH("settings/influencer/push/like")
    suspend fun setInfluencerLikePushEnabled(@Body body: BooleanValueRequestBody)

    @PATCH("settings/influencer/push/content-comment")
    suspend fun setInfluencerContentCommentPushEnabled(@Body body: BooleanValueRequestBody)

    @PATCH("settings/influencer/push/review")
    suspend fun setInfluencerReviewPushEnabled(@Body body: BooleanValueRequestBody)

    @PATCH("settings/influencer/push/inquiry")
    suspend fun setInfluencerInquiryPushEnabled(@Body body: BooleanValueRequestBody)

    @PATCH("settings/influencer/push/follow")
    suspend fun setInfluencerFollowPushEnabled(@Body body: BooleanValueRequestBody)

    @PATCH("settings/edit/push/marketing")
    suspend fun setMarketingPushEnabled(@Body body: BooleanValueRequestBody)

    @PATCH("settings/edit/push/shopping")
    suspend fun setShoppingPushEnabled(@Body body: BooleanValueRequestBody)

    @PATCH("settings/edit/push/cart")
    suspend fun setCartPushEnabled(@Body body: BooleanValueRequestBody)

    @PATCH("settings/edit/push/notice")
    suspend fun setNoticePushEnabled(@Body body: BooleanValueRequestBody)

    @PATCH("settings/edit/push/night")
    suspend fun setNightPushEnabled(@Body body: BooleanValueRequestBody)

    @PATCH("settings/edit/push/post")
    suspend fun setPostPushEnabled(@Body body: BooleanValueRequestBody)

    @PATCH("settings/push/wish")
    suspend fun setWishPushEnabled(@Body body: BooleanValueRequestBody)
}
