/*
 * Stores whether the marketing popup should be shown, through the view model's notification
 * dialog.
 */
package almelia.viewmodel

internal class UpdateMarketingPopupContinuation(
    private val viewModel: AlmeLiaViewModel,
    private val visible: Boolean,
) {
    suspend fun invokeSuspend(): Unit {
        viewModel.notificationDialog.setShowMarketingPopup(visible)
    }
}
