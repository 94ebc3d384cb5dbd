/*
 * Extension on the marketing push view model that calls setEnabled(true), then
 * syncPopupState(false), on the notification dialog repository.
 */
package app.notification.marketing

import co.dalleno.notification.ui.dialog.bottom.viewmodel.MarketingPushBottomViewModel

suspend fun MarketingPushBottomViewModel.setShownNotificationDialog() {
    notificationDialog.setShownNotificationMyTabDialog.notificationDialogRepository.apply {
        setEnabled(true)
        syncPopupState(false)
    }
}
