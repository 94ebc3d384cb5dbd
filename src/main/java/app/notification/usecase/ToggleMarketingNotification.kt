/*
 * Inverts the marketing push flag, writes it twice and returns it.
 */
package app.notification.usecase

import app.analytics2.GripLogger
import app.notification2.NotificationSettingsStore
import kotlinx.coroutines.flow.first

class ToggleMarketingNotification(
    private val repository: NotificationSettingsStore,
    gripLogger: GripLogger,
) : NotificationToggleUseCase(gripLogger, "notification.marketing") {
    suspend fun toggle(): Boolean {
        val current = repository.commonSettings().first()
        val newValue = !current.isMarketingPush
        setEnabled(newValue)
        repository.setMarketingPush(newValue)
        // Both calls get the same value; e.g. true before yields false for each and as the return.
        repository.saveSettings(newValue)
        return newValue
    }
}
