/*
 * Fills in a confirm dialog builder that arrives as an untyped argument. Both labels get their
 * texts through EventActionHandler kind 4, and both buttons get click handlers. Confirmation is
 * wired to SetDisplayedFeed kind 0, bound to the input fragment and the game type.
 */
package app.dispatch8

import app.buttonaction.ButtonBindingsHandler
import app.buttonaction.ButtonClickHandler
import dialog.ConfirmDialogBuilder
import app.textaction.EventActionHandler
import co.dalleno.common.type.GameType
import show.grip.presentation.inputtext.inputchatAndGame.GameAndChatInputDialogFragment

class CommonConfirmDialogConfigurator(
    val positiveText: String,
    val negativeText: String,
    val fragment: GameAndChatInputDialogFragment,
    val gameType: GameType,
) : (Any) -> Unit {
    override fun invoke(builderObj: Any) {
        // Any builder that is not a ConfirmDialogBuilder throws ClassCastException here.
        val builder = builderObj as ConfirmDialogBuilder
        builder.setPositiveText(
            EventActionHandler(
                positiveText, 4
            )
        )
        builder.setNegativeText(
            EventActionHandler(
                negativeText, 4
            )
        )

        builder.setNegativeButton(
            ButtonClickHandler(0)
        )
        builder.setPositiveButton(
            ButtonBindingsHandler(0),
            false
        )

        // The fragment and game type reach the confirm action only through this handler; the
        // labels and buttons above don't use them.
        builder.setOnConfirm(
            SetDisplayedFeed(
                0, fragment, gameType
            )
        )
    }

}
