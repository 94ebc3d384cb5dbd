package app.notification.usecase

import kotlinx.coroutines.flow.first
import app.analytics2.GripLogger
import app.notification2.NotificationSettingsStore

class TogglePostNotification(
    private val repository: NotificationSettingsStore,
    gripLogger: GripLogger,
) : NotificationToggleUseCase(gripLogger, "notification.vod") {

    /**
     * Flips the post flag from the first emitted settings value; setEnabled is called before
     * the store is updated.
     */
    suspend operator fun invoke() {
        val current = repository.commonSettings().first()
        val nextState = !current.isPostPush
        setEnabled(nextState)
        repository.setPostPush(nextState)
    }
}
