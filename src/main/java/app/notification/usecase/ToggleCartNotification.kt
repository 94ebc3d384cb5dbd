/*
 * Inverts the stored cart push flag and writes the result back to the settings store.
 */
package app.notification.usecase

import app.analytics2.GripLogger
import app.notification2.NotificationSettingsStore
import kotlinx.coroutines.flow.first

class ToggleCartNotification(
    private val repository: NotificationSettingsStore,
    gripLogger: GripLogger,
) : NotificationToggleUseCase(gripLogger, "notification.cart_deadline") {
    suspend fun toggle() {
        val current = repository.commonSettings().first()
        val newValue = !current.isCartPush
        // Called before the write, so it still runs if the write fails.
        setEnabled(newValue)
        repository.setCartPush(newValue)
    }
}
