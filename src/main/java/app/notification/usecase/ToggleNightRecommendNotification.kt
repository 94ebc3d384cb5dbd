/*
 * Flips the night-recommend push flag from one snapshot of the common settings, passing the new
 * value to setEnabled before storing it.
 */
package app.notification.usecase

import kotlinx.coroutines.flow.first
import app.analytics2.GripLogger
import app.notification2.NotificationSettingsStore

class ToggleNightRecommendNotification(
    private val repository: NotificationSettingsStore,
    gripLogger: GripLogger,
) : NotificationToggleUseCase(gripLogger, "notification.allow_night") {

    suspend operator fun invoke() {
        val current = repository.commonSettings().first()
        // Example: a stored false becomes true, and a stored true becomes false.
        val nextState = !current.isNightRecommendPush
        setEnabled(nextState)
        repository.setNightRecommendPush(isSelected = nextState)
    }
}
