package app.main.navigation

import androidx.fragment.app.Fragment
import dialog.ConfirmDialogBuilder as ConfirmDialogScope
import app.messages.DialogMessageHandler
import app.live.product.ItemResourceProvider
import app.live.product.StyleResourceProvider

/**
 * Sets up the confirm dialog; on confirm, ConfirmDialogAction gets the view model, user id and
 * message.
 */
class ConfirmDialogBuilder(val fragment: Fragment, val message: String, val viewModel: UserActionViewModel, val userId: String) : Function1<ConfirmDialogScope, Unit> {

    override fun invoke(p1: ConfirmDialogScope) {
        p1.run {
            message(DialogMessageHandler(4, fragment, message))
            positiveButton(ItemResourceProvider(6))
            // The true flag goes with the negative button as passed to the dialog scope.
            negativeButton(StyleResourceProvider(6), true)
            onConfirm(ConfirmDialogAction(viewModel, userId, message))
        }
    }
}
