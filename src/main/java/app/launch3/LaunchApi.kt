package app.launch3

import co.dalleno.launch.data.source.remote.model.request.LaunchRequest
import co.dalleno.launch.data.source.remote.model.request.NotificationStatisticsRequest
import co.dalleno.launch.data.source.remote.model.response.LaunchResponse
import retrofit2.http.Body

/**
 * Retrofit endpoints of the launch step: the launch request itself, the notification permission
 * statistic and the launch record.
 *
 * The code shows no HTTP method or path for these calls, so none is given here: until they are,
 * Retrofit rejects each call when it is made.
 */
interface LaunchApi {
    suspend fun updateLaunch(@Body request: LaunchRequest): LaunchResponse

    suspend fun updateNotificationStatus(@Body request: NotificationStatisticsRequest)

    suspend fun recordLaunch()
}
