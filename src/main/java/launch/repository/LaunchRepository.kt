package launch.repository

/**
 * The launch data source that the launch use cases talk to.
 */
interface LaunchRepository {
    /**
     * Tells the server whether the user lets the app post notifications.
     */
    suspend fun sendNotificationStatistics(agreeNotification: Boolean)
}
