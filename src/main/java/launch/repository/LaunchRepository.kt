package launch.repository

import app.launch.LaunchResultData
import app.launch2.LaunchCountFlow

/**
 * The launch data source that the launch use cases talk to.
 */
interface LaunchRepository {
    /**
     * The stored launch count; emits again whenever the count changes.
     */
    fun observeSettings(): LaunchCountFlow

    /**
     * Adds one to the stored launch count.
     */
    suspend fun clearLocalData()

    /**
     * Tells the server whether the user lets the app post notifications.
     */
    suspend fun sendNotificationStatistics(agreeNotification: Boolean)

    /**
     * Records one app launch on the server.
     */
    suspend fun recordLaunch()

    /**
     * Sends this device's launch request and returns everything the app needs at launch.
     */
    suspend fun fetchLaunchResult(
        appVersion: String,
        device: String,
        deviceId: String,
        locale: String,
        osType: String,
        osVersion: String,
        regionCode: String,
        timezone: String,
    ): LaunchResultData
}
