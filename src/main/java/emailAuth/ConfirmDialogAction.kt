/*
 * Configures the ConfirmDialogBuilder passed to it with the stored title, a positive button, a
 * negative button and a confirm callback built from the captured fragment and presenter.
 */
package emailAuth

import authdialog.AuthConfirmAction
import app.boot.BootConfigExt
import cancelbutton.NegativeButtonLambdas
import dialog.ConfirmDialogBuilder
import dialogbutton.DefaultPositiveButton
import dialogtext.TextLambda
import show.grip.presentation.emailauth.EmailAuthFragment

internal class ConfirmDialogAction(
    private val title: String,
    private val fragment: EmailAuthFragment,
    private val presenter: BootConfigExt,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        (p1 as ConfirmDialogBuilder).apply {
            title(TextLambda(title, 4))
            positiveButton(DefaultPositiveButton(0))
            negativeButton(NegativeButtonLambdas(4), false)

            // The fragment and presenter are passed on to AuthConfirmAction, which is handed to
            // onConfirm rather than run here.
            onConfirm(
                AuthConfirmAction(1, fragment, presenter)
            )
        }
        return Unit
    }
}
