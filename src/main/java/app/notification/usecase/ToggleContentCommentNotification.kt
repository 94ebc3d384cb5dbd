/*
 * Inverts the influencer content comment push flag and writes the result back to the settings
 * store.
 */
package app.notification.usecase

import app.analytics2.GripLogger
import app.notification2.NotificationSettingsStore
import kotlinx.coroutines.flow.first

class ToggleContentCommentNotification(
    private val repository: NotificationSettingsStore,
    gripLogger: GripLogger,
) : NotificationToggleUseCase(gripLogger, "notification.comment") {
    suspend fun toggle() {
        // first() suspends until the flow emits one settings value, then stops collecting.
        val current = repository.influencerSettings().first()
        val newValue = !current.isContentCommentPush
        setEnabled(newValue)
        repository.setContentCommentPush(newValue)
    }
}
