/*
 * Configures a ConfirmDialogBuilder for a game. It sets a message built by ParticipantCountText
 * and uses id 0 for both the theme and the color, with the color applied as the background. It
 * also sets a QuickEntryAction of kind 1 that carries the same count, fragment and game.
 */
package app.game.functions

import app.dispatch5.ColorIdSupplier
import app.dispatch5.ThemeIdSupplier
import app.feed3.QuickEntryAction
import dialog.ConfirmDialogBuilder
import show.grip.domain.model.Game
import show.grip.presentation.game.GameFragment

class ConfirmDialogConfigurator(
    private val count: Long,
    private val fragment: GameFragment,
    private val game: Game,
) : Function1<ConfirmDialogBuilder, Unit> {

    override fun invoke(builder: ConfirmDialogBuilder) {
        builder.message(message = ParticipantCountText(count = this.count, fragment = this.fragment))
        builder.setTheme(theme = ThemeIdSupplier(id = 0))
        builder.setColor(color = ColorIdSupplier(id = 0), isBackgroundColor = true)
        builder.setAction(action = QuickEntryAction(
            1,
            count = this.count,
            fragment = this.fragment,
            game = this.game,
        ))
    }

}
