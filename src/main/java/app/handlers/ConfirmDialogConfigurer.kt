/*
 * Fills a confirm dialog builder in one call. The title is built from the game string, followed by
 * a fixed message function and a negative button passed false. The positive button's action
 * receives the fragment, ifOldAosVersion and the Game companion.
 */
package app.handlers

import dialog.ConfirmDialogBuilder
import app.torvadex.QnAActionFunction
import app.dialogtext.DialogButtonFunction
import app.dialogtext.DialogMessageFunction
import app.text.StringFunction
import show.grip.domain.model.Game
import show.grip.presentation.galnoto.GalnoToNavDestFragment

class ConfirmDialogConfigurer constructor(
  val game: String,
  val fragment: GalnoToNavDestFragment,
  val ifOldAosVersion: String,
  val TAG: Game.Companion
) : (ConfirmDialogBuilder) -> Unit {
  override operator fun invoke(builder: ConfirmDialogBuilder) {
    builder.title(StringFunction(game, 4))
    builder.content(DialogMessageFunction(0))
    builder.negativeButton(DialogButtonFunction(0), false)
    builder.positiveButton(
      QnAActionFunction(
        fragment,
        ifOldAosVersion,
        TAG,
        1
      ))
  }
}
