package app.notification.usecase

import app.notification2.NotificationSettingsStore

/**
 * Holds a NotificationSettingsStore but exposes no members, so it performs no work yet.
 */
class GetNotificationLegacyUseCase(
    private val repository: NotificationSettingsStore
) {
}
