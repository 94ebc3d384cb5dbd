/*
 * Declares two Retrofit calls: one uploads the push token with PUT and one reads the app badge
 * count.
 */
package app.notification.api

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import live.grip.data.notification.model.request.GripLiveNotificationTokenRequest
import live.grip.data.notification.model.response.GripLiveAppBadgeCountResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

internal interface NotificationTokenApi {
    /**
     * Completes on success with no response body, and errors arrive through the Completable.
     */
    @PUT("user/update/pushToken")
    fun updatePushToken(@Body request: GripLiveNotificationTokenRequest): Completable

    @GET("noti/count")
    fun getBadgeCount(): Single<GripLiveAppBadgeCountResponse>
}
