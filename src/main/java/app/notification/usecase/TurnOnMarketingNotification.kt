/*
 * Turns marketing push on without reading its current state, then marks the popup as not shown and
 * syncs the popup state with needPopup set to false.
 */
package app.notification.usecase

import app.notification2.NotificationPreferences
import app.notification2.NotificationSettingsStore

class TurnOnMarketingNotification(
    private val settingsRepository: NotificationSettingsStore,
    private val dialogRepository: NotificationPreferences,
) {

    suspend operator fun invoke() {
        settingsRepository.setMarketingPush(true)
        dialogRepository.setPopupShown(false)
        dialogRepository.syncPopupState(needPopup = false)
    }
}
