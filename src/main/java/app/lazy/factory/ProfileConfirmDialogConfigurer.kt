/*
 * Fills a ConfirmDialogBuilder with a title, a negative button and a positive button, each from a
 * resource supplier. It sets onConfirm to a ProfileContentAction built from the same owner, title
 * and message.
 */
package app.lazy.factory

import dialog.ConfirmDialogBuilder
import app.dispatch5.ColorIdSupplier
import app.dispatch5.DimenIdSupplier
import app.dispatch5.ThemeIdSupplier

class ProfileConfirmDialogConfigurer(
    val owner: ProfileContentActions,
    val title: String,
    val message: String
) : (ConfirmDialogBuilder) -> Unit {
    override fun invoke(value: ConfirmDialogBuilder) {
        val dialogBuilder = value
        dialogBuilder.title(ColorIdSupplier(1))
        dialogBuilder.negativeButton(ThemeIdSupplier(0))
        dialogBuilder.positiveButton(DimenIdSupplier(1), true)
        dialogBuilder.onConfirm(ProfileContentAction(owner, title, message))
    }
}
