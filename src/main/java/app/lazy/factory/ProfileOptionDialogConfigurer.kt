/*
 * Fills a ConfirmDialogBuilder with a title and two buttons. It sets onConfirm to kind 0 of
 * ProfileCommentLambda, which unpins content using title as the profile user id and message as the
 * content id.
 */
package app.lazy.factory

import dialog.ConfirmDialogBuilder
import app.dispatch5.ThemeIdSupplier

class ProfileOptionDialogConfigurer(
    val owner: ProfileContentActions,
    val title: String,
    val message: String
) : (ConfirmDialogBuilder) -> Unit {
    override fun invoke(value: ConfirmDialogBuilder) {
        val dialogBuilder = value
        dialogBuilder.title(ButtonResSupplier(0))
        dialogBuilder.negativeButton(ThemeIdSupplier(0))
        dialogBuilder.positiveButton(ThemeIdSupplier(1), true)
        dialogBuilder.onConfirm(ProfileCommentLambda(owner, title, message, 0))
    }
}
