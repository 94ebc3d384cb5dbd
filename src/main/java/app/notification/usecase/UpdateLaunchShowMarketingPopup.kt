/*
 * Updates the popup preferences at launch: each call disables the preference, then marks the popup
 * shown and requests a sync only when show is true.
 */
package app.notification.usecase

import app.notification2.NotificationPreferences

class UpdateLaunchShowMarketingPopup(private val notificationDialogRepository: NotificationPreferences) {
    suspend operator fun invoke(show: Boolean) {
        notificationDialogRepository.setEnabled(false)
        // When show is false, nothing is written after setEnabled(false), so the earlier popup
        // state stays as it was.
        if (show) {
            notificationDialogRepository.setPopupShown(true)
            notificationDialogRepository.syncPopupState(needPopup = true)
        }
    }
}
