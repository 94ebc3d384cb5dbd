/*
 * Inverts the review push flag, which, unlike the other toggles, is read from the influencer
 * settings rather than the common ones.
 */
package app.notification.usecase

import kotlinx.coroutines.flow.first
import app.analytics2.GripLogger
import app.notification2.NotificationSettingsStore

class ToggleReviewNotification(
    private val repository: NotificationSettingsStore,
    gripLogger: GripLogger,
) : NotificationToggleUseCase(gripLogger, "notification.review") {

    suspend operator fun invoke() {
        val current = repository.influencerSettings().first()
        val nextState = !current.isReviewPush
        // setEnabled runs before the store is written.
        setEnabled(nextState)
        repository.setReviewPush(nextState)
    }
}
