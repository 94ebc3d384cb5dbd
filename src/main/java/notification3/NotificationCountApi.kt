/*
 * Retrofit service whose single suspending GET to the relative path noti/count returns a
 * NotificationCountResponse.
 */
package notification3

import co.dalleno.notification.data.source.remote.model.response.NotificationCountResponse

import retrofit2.http.GET

interface NotificationCountApi {
    @GET("noti/count")
    suspend fun getNotificationCount(): NotificationCountResponse
}
