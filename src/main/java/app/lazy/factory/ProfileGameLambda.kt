/*
 * Runs one of two actions chosen by kind, which comes first in the constructor. Kind 0 sends a
 * ContentCover destination for the item's contentKeyWithCover to the profile navigator. Any other
 * kind fires the game's successAnim and then opens the game with mode Type.B, passing null as its
 * second argument.
 */
package app.lazy.factory

import app.profile.event.NavDestination
import profile.live.ProfileLiveContentItem
import show.grip.domain.model.Game
import show.grip.presentation.game.GameFragment

class ProfileGameLambda(
    val kind: Int,
    val owner: Any?,
    val arg: Any?
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val viewModel = owner as ProfileContentActions
                val navigatorViewModel = viewModel.navigatorViewModel
                val contentItem = arg as ProfileLiveContentItem
                val navType = NavDestination.ContentCover(contentItem.contentKeyWithCover)
                navigatorViewModel.navigationEvents.send(navType)
                Unit
            }
            else -> {
                val gameViewModel = (owner as GameFragment).viewModel
                val gameKey = arg as String
                val successAnim = gameViewModel.uiEvents.successAnim
                // successAnim is accepted before openGame is called, so the animation event goes
                // out first.
                successAnim.accept(Unit)
                gameViewModel.openGame(gameKey, null, Game.Auction.Mode.Type.B)
                Unit
            }
        }
    }
}
