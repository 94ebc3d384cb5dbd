/*
 * Decides whether the home-tab notification dialog should appear, from two NotificationPreferences
 * queries.
 */
package app.notification.usecase

import app.notification2.NotificationPreferences

class GetShowNotificationHomeTabDialog(
    private val notificationDialogRepository: NotificationPreferences
) {

    suspend operator fun invoke(): Boolean {
        val isNotificationEnabled = notificationDialogRepository.isEnabled()
        val shouldShow =
            notificationDialogRepository.shouldShowHomeTabDialog()

        // True only if notifications are off and shouldShowHomeTabDialog() is true, so enabled
        // notifications always give false.
        return !isNotificationEnabled && shouldShow
    }
}
