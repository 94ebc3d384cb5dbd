/*
 * Inverts the influencer inquiry push flag and persists the result through the settings store.
 */
package app.notification.usecase

import app.analytics2.GripLogger
import app.notification2.NotificationSettingsStore
import kotlinx.coroutines.flow.first

class ToggleInquiryNotification(
    private val repository: NotificationSettingsStore,
    gripLogger: GripLogger,
) : NotificationToggleUseCase(gripLogger, "notification.inquiry") {
    suspend fun toggle() {
        // A change made between this one-shot read and the write below is overwritten.
        val current = repository.influencerSettings().first()
        val newValue = !current.isInquiryPush
        setEnabled(newValue)
        repository.setInquiryPush(newValue)
    }
}
