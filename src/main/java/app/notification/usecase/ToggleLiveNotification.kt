/*
 * Inverts the common live push flag and writes the result back to the settings store.
 */
package app.notification.usecase

import app.analytics2.GripLogger
import app.notification2.NotificationSettingsStore
import kotlinx.coroutines.flow.first

class ToggleLiveNotification(
    private val repository: NotificationSettingsStore,
    gripLogger: GripLogger,
) : NotificationToggleUseCase(gripLogger, "notification.live") {
    suspend fun toggle() {
        // If the flow completes without emitting, first() throws and nothing is changed.
        val current = repository.commonSettings().first()
        val newValue = !current.isLivePush
        setEnabled(newValue)
        repository.setLivePush(newValue)
    }
}
