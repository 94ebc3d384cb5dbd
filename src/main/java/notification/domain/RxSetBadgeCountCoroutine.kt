/*
 * When invoked, resets the badge count to zero through the shared NotificationBadgeCount.
 */
package notification.domain

class RxSetBadgeCountCoroutine(
    private val notificationBadgeCount: NotificationBadgeCount
) {
    suspend operator fun invoke() {
        notificationBadgeCount.setBadgeCount(0L)
    }
}
