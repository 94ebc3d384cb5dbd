package notification.domain

import app.notification.usecase.DialogRepositoryHolder
import app.notification.usecase.DialogRepositoryWrapper
import app.notification.usecase.GetShowNotificationHomeTabDialog
import app.notification.usecase.GetShowNotificationMyTabDialog
import app.notification.usecase.UpdateLaunchShowMarketingPopup
import app.notification.usecase.UpdateShowMarketingPopup

/**
 * Holds injected notification use cases; all fields are lateinit and must be set before any call.
 */
class NotificationSettings {
    lateinit var dialogRepositoryHolder: DialogRepositoryHolder
    lateinit var dialogRepositoryWrapper: DialogRepositoryWrapper
    lateinit var fetchMarketingPopupUseCase: UpdateLaunchShowMarketingPopup
    lateinit var getShowNotificationHomeTabDialog: GetShowNotificationHomeTabDialog
    lateinit var getShowNotificationMyTabDialog: GetShowNotificationMyTabDialog
    lateinit var updateShowMarketingPopup: UpdateShowMarketingPopup

    /**
     * Forwards the flag unchanged to the use case; this class does not persist it itself.
     */
    suspend fun updateShowMarketingPopup(show: Boolean) {
        updateShowMarketingPopup.invoke(show)
    }
}
