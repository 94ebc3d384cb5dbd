package app.notification.usecase

import app.notification2.NotificationSettingsStore

/**
 * Exposes the NotificationSettingsStore whose load() fetches the stored notification flags.
 */
class GetNotificationLegacyUseCase(
    val getNotificationLegacyRepository: NotificationSettingsStore
) {
}
