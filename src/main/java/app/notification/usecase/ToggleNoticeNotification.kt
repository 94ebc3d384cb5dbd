/*
 * Inverts the notice push flag, read once from the common settings, and hands the result to
 * setEnabled and then to the store.
 */
package app.notification.usecase

import kotlinx.coroutines.flow.first
import app.analytics2.GripLogger
import app.notification2.NotificationSettingsStore

class ToggleNoticeNotification(
    private val repository: NotificationSettingsStore,
    gripLogger: GripLogger,
) : NotificationToggleUseCase(gripLogger, "notification.service_notice") {

    suspend operator fun invoke() {
        // first() suspends until the flow emits, then stops collecting.
        val current = repository.commonSettings().first()
        val nextState = !current.isNoticePush
        setEnabled(nextState)
        repository.setNoticePush(nextState)
    }
}
