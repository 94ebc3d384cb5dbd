/*
 * Syncs the badge count once, without retrying, and logs any failure at debug level instead of
 * throwing it.
 */
package app.notification.usecase

import app.notification2.NotificationBadgeRepository
import timber.log.Timber

class SyncNotificationBadgeCountQuietly(private val repository: NotificationBadgeRepository) {

    suspend operator fun invoke() {
        runCatching { repository.syncBadgeCount() }
            .onFailure { Timber.tag("SyncNotificationBadgeCountQuietly").d(it, message = "invoke") }
    }
}
