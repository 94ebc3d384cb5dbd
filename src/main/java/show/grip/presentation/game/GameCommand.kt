/*
 * Pairs a Game.Command with a game id, either as Normal or as Confirm, which adds a
 * confirmMessage; the base class exposes command for both.
 */
package show.grip.presentation.game

import show.grip.domain.model.Game

sealed class GameCommand(
    open val command: Game.Command
) {
    data class Normal(
        val gameId: String,
        override val command: Game.Command
    ) : GameCommand(command)

    data class Confirm(
        val gameId: String,
        override val command: Game.Command,
        val confirmMessage: String
    ) : GameCommand(command)
}
