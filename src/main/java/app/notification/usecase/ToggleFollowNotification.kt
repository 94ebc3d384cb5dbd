/*
 * Inverts the influencer follow push flag, so true becomes false and the reverse, and stores that
 * new value.
 */
package app.notification.usecase

import app.analytics2.GripLogger
import app.notification2.NotificationSettingsStore
import kotlinx.coroutines.flow.first

class ToggleFollowNotification(
    private val repository: NotificationSettingsStore,
    gripLogger: GripLogger,
) : NotificationToggleUseCase(gripLogger, "notification.follow") {
    suspend fun toggle() {
        val current = repository.influencerSettings().first()
        val newValue = !current.isFollowPush
        // The parent use case receives the new value before the store does.
        setEnabled(newValue)
        repository.setFollowPush(newValue)
    }
}
