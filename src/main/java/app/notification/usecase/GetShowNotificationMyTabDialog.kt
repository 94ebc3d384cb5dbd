/*
 * Does the same check as the home-tab variant but for the my-tab dialog, reading both preference
 * queries before combining them.
 */
package app.notification.usecase

import app.notification2.NotificationPreferences

class GetShowNotificationMyTabDialog(
    private val notificationDialogRepository: NotificationPreferences
) {

    suspend operator fun invoke(): Boolean {
        val isNotificationEnabled = notificationDialogRepository.isEnabled()
        val shouldShow = notificationDialogRepository.shouldShowMyTabDialog()

        // Disabled with shouldShowMyTabDialog() true gives true, and any other pair gives false.
        return !isNotificationEnabled && shouldShow
    }
}
