package app.main.navigation

import androidx.fragment.app.Fragment
import dialog.ConfirmDialogBuilder as ConfirmDialogScope
import app.messages.DialogMessageHandler
import app.live.product.ItemResourceProvider
import app.live.product.StyleResourceProvider

/**
 * Sets up the unblock confirm dialog; on confirm, DeferredBlockUserRequest unblocks userId (after
 * the login check) and names message in its toast.
 */
class ConfirmDialogBuilder(val fragment: Fragment, val message: String, val viewModel: UserActionViewModel, val userId: String) : Function1<ConfirmDialogScope, Unit> {

    override fun invoke(p1: ConfirmDialogScope) {
        p1.run {
            message(DialogMessageHandler(4, fragment, message))
            positiveButton(ItemResourceProvider(6))
            // The true flag goes with the negative button as passed to the dialog scope.
            negativeButton(StyleResourceProvider(6), true)
            onConfirm(DeferredBlockUserRequest(viewModel, userId, message))
        }
    }
}
