/*
 * Fills in a confirm dialog with the given title. On the positive button it opens the Danggun or
 * the Survey screen of the live fragment for sourceId, chosen by the game source subtype.
 */
package app.live.callbacks

import dialog.ConfirmDialogBuilder
import show.grip.R
import show.grip.domain.model.Game
import show.grip.presentation.contentplay.live.view.fragment.LiveFragment

class GameConfirmAction(
    private val dialogTitle: String,
    private val liveFragment: LiveFragment,
    private val sourceId: String,
    private val game: Game.GameSource
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        (p1 as ConfirmDialogBuilder).run {
            setTitle { dialogTitle }
            setTheme { R.style.BasicDialog }
            setColor({ R.color.alert_dialog_button }, false)
            addPositiveButton {
                when (game) {
                    is Game.GameSource.Danggun -> {
                        liveFragment.navigateToDanggun(sourceId)
                    }
                    is Game.GameSource.Survey -> {
                        liveFragment.navigateToSurvey(sourceId)
                    }
                }
            }
        }
        // Unit matches the Function1<Any?, Any?> callback shape; p1 must be a
        // ConfirmDialogBuilder, or the cast throws.
        return Unit
    }
}
