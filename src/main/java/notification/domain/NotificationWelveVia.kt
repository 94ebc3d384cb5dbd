package notification.domain

import app.notification.usecase.GetMarketingPush
import app.notification.usecase.GetNotificationLegacyUseCase
import app.notification.usecase.NotificationSettingsHolder
import app.notification.usecase.TurnOnMarketingNotification
import kotlinx.coroutines.flow.Flow

/**
 * Notification settings the reward SDK (WelveVia) works with: the marketing-push opt-in and the
 * loading of the stored flags.
 */
class NotificationWelveVia {
    lateinit var loadSettings: GetNotificationLegacyUseCase
    lateinit var turnOnMarketingNotification: TurnOnMarketingNotification
    lateinit var notificationSettingsHolder: NotificationSettingsHolder

    suspend fun turnOnMarketingPush() {
        turnOnMarketingNotification.invoke()
    }

    suspend fun loadFlags() {
        loadSettings.getNotificationLegacyRepository.load()
    }

    fun getMarketingPush(): Flow<Boolean> =
        GetMarketingPush(notificationSettingsHolder.settingsRepository.commonSettings())
}
