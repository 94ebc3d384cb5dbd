/*
 * Fills a confirm dialog builder when invoked: a title built from the user id and fragment, the
 * shared cancel and confirm button texts, and a confirm action that sends
 * DeferredBlockUserRequest. Its function type lets it be passed wherever a builder callback is
 * expected.
 */
package app.main.navigation

import androidx.fragment.app.Fragment
import dialog.ConfirmDialogBuilder
import app.dispatch5.ColorIdSupplier
import app.dispatch5.ThemeIdSupplier

class CommonConfirmDialogConfigurer(private val fragment: Fragment,
                                    private val userId: String,
                                    private val viewModel: UserActionViewModel,
                                    private val label: String
) : (ConfirmDialogBuilder) -> Unit {

    override fun invoke(builder: ConfirmDialogBuilder) {
        builder.title(StringResourceSupplier(userId, fragment))
        // Both suppliers' case 0 answer the button texts (dialog_cancel, common_confirm); this
        // matches UserActionConfirmDialogConfigurer.
        builder.negativeButton(ThemeIdSupplier(0))
        builder.positiveButton(ColorIdSupplier(0), false)
        // The request gets the label before the userId, the reverse of the constructor order.
        builder.onConfirm(DeferredBlockUserRequest(viewModel, label, userId))
    }

}
