/*
 * Inverts the wish push flag from the first emitted common-settings value, passes the result to
 * setEnabled, then persists it.
 */
package app.notification.usecase

import kotlinx.coroutines.flow.first
import app.analytics2.GripLogger
import app.notification2.NotificationSettingsStore

class ToggleWishNotification(
    private val repository: NotificationSettingsStore,
    gripLogger: GripLogger,
) : NotificationToggleUseCase(gripLogger, "notification.wish") {

    suspend operator fun invoke() {
        val current = repository.commonSettings().first()
        // Example: false becomes true.
        val nextState = !current.isWishPush
        setEnabled(nextState)
        repository.setWishPush(nextState)
    }
}
