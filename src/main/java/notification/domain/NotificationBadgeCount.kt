/*
 * Exposes the notification badge count: reads come from one use case's repository as a nullable
 * flow, writes go to another's repository, and every lateinit use case must be assigned before
 * first use.
 */
package notification.domain

import app.notification.usecase.BadgeCountRepositoryHolder
import app.notification.usecase.GetNotificationBadgeCount
import app.notification.usecase.SyncNotificationBadgeCountQuietly
import kotlinx.coroutines.flow.Flow

class NotificationBadgeCount {
    lateinit var getNotificationBadgeCount: GetNotificationBadgeCount
    lateinit var setNotificationBadgeCount: BadgeCountRepositoryHolder
    lateinit var syncNotificationBadgeCountQuietly: SyncNotificationBadgeCountQuietly

    fun observeBadgeCount(): Flow<Long?> {
        return getNotificationBadgeCount.repository.getBadgeFlow()
    }

    suspend fun setBadgeCount(count: Long) {
        setNotificationBadgeCount.repository.updateBadgeCount(count)
    }
}
