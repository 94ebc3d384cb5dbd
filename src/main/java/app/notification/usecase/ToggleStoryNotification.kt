/*
 * Inverts the story push flag, read once from the common settings; setEnabled receives the new
 * value before the store does.
 */
package app.notification.usecase

import kotlinx.coroutines.flow.first
import app.analytics2.GripLogger
import app.notification2.NotificationSettingsStore

class ToggleStoryNotification(
    private val repository: NotificationSettingsStore,
    gripLogger: GripLogger,
) : NotificationToggleUseCase(gripLogger, "notification.story") {

    suspend operator fun invoke() {
        val current = repository.commonSettings().first()
        val nextState = !current.isStoryPush
        setEnabled(nextState)
        // If this write throws, setEnabled has already been called with the new value.
        repository.setStoryPush(nextState)
    }
}
