/*
 * Inverts the common keyword push flag and writes the result back to the settings store.
 */
package app.notification.usecase

import app.analytics2.GripLogger
import app.notification2.NotificationSettingsStore
import kotlinx.coroutines.flow.first

class ToggleKeywordNotification(
    private val repository: NotificationSettingsStore,
    gripLogger: GripLogger,
) : NotificationToggleUseCase(gripLogger, "notification.keyword") {
    suspend fun toggle() {
        // The flag is read from common settings, not influencer settings, and first() takes a
        // single value.
        val current = repository.commonSettings().first()
        val newValue = !current.isKeywordPush
        setEnabled(newValue)
        repository.setKeywordPush(newValue)
    }
}
