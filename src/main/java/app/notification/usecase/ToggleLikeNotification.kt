/*
 * Inverts the influencer like push flag and writes the result back to the settings store.
 */
package app.notification.usecase

import app.analytics2.GripLogger
import app.notification2.NotificationSettingsStore
import kotlinx.coroutines.flow.first

class ToggleLikeNotification(
    private val repository: NotificationSettingsStore,
    gripLogger: GripLogger,
) : NotificationToggleUseCase(gripLogger, "notification.like_story") {
    suspend fun toggle() {
        val current = repository.influencerSettings().first()
        val newValue = !current.isLikePush
        // Given the inverted value, e.g. false when likes were on.
        setEnabled(newValue)
        repository.setLikePush(newValue)
    }
}
