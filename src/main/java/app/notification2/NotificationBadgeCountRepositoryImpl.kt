/*
 * Keeps the notification badge count in the data store and exposes it as a flow. Counts come from
 * callers or from the server through syncBadgeCount, and both paths end in updateBadgeCount.
 */
package app.notification2

import notification3.NotificationCountApi
import app.notification.datastore.NotificationBadgeCountDataStore
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import timber.log.Timber

class NotificationBadgeCountRepositoryImpl(
    private val api: NotificationCountApi,
    private val dataStore: NotificationBadgeCountDataStore,
) : NotificationBadgeRepository {
    override fun setBadgeCountAsync(count: Long) {
        // A new MainScope is built on each call and not kept, so this write cannot be cancelled
        // from here.
        MainScope().launch {
            updateBadgeCount(count)
        }
    }

    /**
     * Collectors get 0 first and then the stored values, for example 0 and then 5 when 5 was
     * saved.
     */
    override fun getBadgeFlow(): Flow<Long> = dataStore.badgeCountFlow.onStart { emit(0L) }

    override suspend fun syncBadgeCount() {
        val notificationCount = api.getNotificationCount()
        Timber.tag("NotificationBadgeCountRepositoryImpl").d("syncBadgeCount notificationCount=${notificationCount.notiCount}")
        updateBadgeCount(notificationCount.notiCount)
    }

    override suspend fun updateBadgeCount(badgeCount: Long) {
        Timber.tag("NotificationBadgeCountRepositoryImpl").d("setBadgeCount badgeCount=$badgeCount")
        dataStore.saveBadgeCount(badgeCount)
    }
}
