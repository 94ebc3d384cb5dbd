package app.launch3

import co.dalleno.launch.data.source.remote.model.request.LaunchRequest
import co.dalleno.launch.data.source.remote.model.request.NotificationStatisticsRequest
import co.dalleno.launch.data.source.remote.model.response.LaunchResponse
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.POST

/**
 * Retrofit endpoints of the launch step: the launch request itself (`PATCH user/launch`, as the live app's
 * `LiveLaunchApi`), the notification permission statistic and the launch record (`POST stat/launch`, as
 * `StatApi.launchStat`).
 *
 * The code shows no HTTP method or path for the notification statistic, so none is given: Retrofit
 * rejects that call when it is made.
 */
interface LaunchApi {
    @PATCH("user/launch")
    suspend fun updateLaunch(@Body request: LaunchRequest): LaunchResponse

    suspend fun updateNotificationStatus(@Body request: NotificationStatisticsRequest)

    @POST("stat/launch")
    suspend fun recordLaunch()
}
