/*
 * Inverts the shopping push flag from one snapshot of the common settings, then passes it to
 * setEnabled and saves it.
 */
package app.notification.usecase

import kotlinx.coroutines.flow.first
import app.analytics2.GripLogger
import app.notification2.NotificationSettingsStore

class ToggleShoppingNotification(
    private val repository: NotificationSettingsStore,
    gripLogger: GripLogger,
) : NotificationToggleUseCase(gripLogger, "notification.order") {

    suspend operator fun invoke() {
        val current = repository.commonSettings().first()
        // Example: isShoppingPush true gives false to both calls below.
        val nextState = !current.isShoppingPush
        setEnabled(nextState)
        repository.setShoppingPush(nextState)
    }
}
