/*
 * Fills a confirm-dialog builder for the edit-profile screen. The message is a supplier that
 * formats a string with the change count, and the title and button texts are fixed objects.
 * Confirming runs ProfileActionInvoker's kind-0 call, onNickNameChangeAlertConfirmed, on the
 * fragment's view model.
 */
package app.callbacks3

import dialog.ConfirmDialogBuilder
import dialogtext.CancelButtonText
import dialogtext.ConfirmButtonText
import dialogtitle.ConfirmDialogTitle
import show.grip.presentation.editprofle.EditProfileNavDestFragment

class CommonConfirmDialogConfigurer(
    val fragment: EditProfileNavDestFragment,
    val changesCount: Long
) : Function1<ConfirmDialogBuilder, Unit> {
    override fun invoke(cfg: ConfirmDialogBuilder) {
        cfg.message(FormattedStringSupplier(fragment, changesCount))
        cfg.title(ConfirmDialogTitle())
        cfg.confirmText(ConfirmButtonText(0))
        cfg.cancelText(CancelButtonText(0), false)
        cfg.onConfirm(ProfileActionInvoker(fragment.viewModel))
    }
}
