/*
 * Fills a confirm dialog builder with a fixed title, message and button texts, and wires the
 * positive click to a ProfileActionLambda that holds the router, the id and the story type.
 */
package app.action

import app.dialogparts.CancelClickListener
import app.dialogparts.SearchRecentBinding
import app.dispatch5.ColorIdSupplier
import app.lazy.factory.ProfileActionLambda
import app.story.domain.StoryType
import profile.edit.dialog.ResourceSupplier
import dialog.ConfirmDialogBuilder

class StoryDetailConfirmDialog(
    private val router: StoryDetailRouter,
    private val query: String,
    private val payload: StoryType
) : (ConfirmDialogBuilder) -> Unit {
    override fun invoke(creator: ConfirmDialogBuilder) {
        with(creator) {
            title(ResourceSupplier(5))
            message(CancelClickListener(2))
            negativeButton(SearchRecentBinding(3))
            positiveButton(ColorIdSupplier(0), false)
            // As NavDestActionRunner builds it, query holds the story owner's user id.
            onPositiveClick(ProfileActionLambda(router, query, payload, 1))
        }
    }
}
