/*
 * When invoked, runs the badge count's quiet sync use case as a suspending call.
 */
package notification.domain

class RxSyncBadgeCountQuietlyCoroutine(
    private val notificationBadgeCount: NotificationBadgeCount
) {
    suspend operator fun invoke() {
        notificationBadgeCount.syncNotificationBadgeCountQuietly()
    }
}
