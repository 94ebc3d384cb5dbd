package app.notification2

import kotlinx.coroutines.flow.Flow

/**
 * Badge counts are long values; sync and update suspend.
 */
interface NotificationBadgeRepository {

    fun getBadgeFlow(): Flow<Long>

    fun setBadgeCountAsync(count: Long)

    suspend fun updateBadgeCount(badgeCount: Long)

    /**
     * May throw while the count is fetched.
     */
    suspend fun syncBadgeCount()
}
