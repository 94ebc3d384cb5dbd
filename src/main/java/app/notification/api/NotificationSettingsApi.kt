/*
 * Declares Retrofit calls for notification settings: one read that returns the settings response,
 * and four PATCH calls that each send the same request body type to a different push path and
 * complete without a body.
 */
package app.notification.api

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import live.grip.data.notification.model.request.GripLivePatchRequest
import live.grip.data.notification.model.response.GripLiveNotificationSettingsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH

internal interface NotificationSettingsApi {
    /**
     * Emits one response or an error, and nothing is sent until it is subscribed.
     */
    @GET("settings")
    fun getSettings(): Single<GripLiveNotificationSettingsResponse>

    @PATCH("settings/edit/push/shopping")
    fun updateShoppingPush(@Body body: GripLivePatchRequest): Completable

    @PATCH("settings/edit/push/follow")
    fun updateFollowPush(@Body body: GripLivePatchRequest): Completable

    @PATCH("settings/edit/push/marketingOnly")
    fun updateMarketingOnlyPush(@Body body: GripLivePatchRequest): Completable

    @PATCH("settings/edit/push/notifyAll")
    fun updateNotifyAllPush(@Body body: GripLivePatchRequest): Completable
}
