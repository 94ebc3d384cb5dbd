/*
 * Each call disables the preference, then writes show to both the popup-shown flag and the sync
 * request, so a false value is written too.
 */
package app.notification.usecase

import app.notification2.NotificationPreferences

class UpdateShowMarketingPopup(private val notificationDialogRepository: NotificationPreferences) {
    suspend operator fun invoke(show: Boolean) {
        notificationDialogRepository.setEnabled(false)
        notificationDialogRepository.setPopupShown(show)
        notificationDialogRepository.syncPopupState(needPopup = show)
    }
}
