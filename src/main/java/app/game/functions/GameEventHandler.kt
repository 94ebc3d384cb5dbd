/*
 * Handles game view-model events by kind. Kind 0 sends the content id, paired with a Boolean, to
 * the shared confirm subject. Any other kind treats the value as a Game, posts it to the game live
 * data and shows the won-auction message with the default auction result.
 */
package app.game.functions

import show.grip.R
import show.grip.domain.model.Game
import show.grip.presentation.game.GameViewModel

class GameEventHandler(
    private val viewModel: GameViewModel,
    private val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) = when (this.kind) {
        0 -> {
            this.viewModel.gameSharedViewModel.confirmSubject.accept(
                Pair(first = this.viewModel.contentId, second = value as Boolean),
            )
        }
        else -> {
            // Smart-casts value to Game, so a non-Game value throws ClassCastException before
            // anything is posted.
            value as Game
            // postValue hands the update to the main thread, so observers may see it after
            // showAuction runs.
            this.viewModel.gameLiveData.postValue(value)
            this.viewModel.showAuction(
                gameId = value.gameId,
                message = this.viewModel.resolveString(R.string.you_have_won_the_auction),
                result = Game.Auction.Result.Default,
            )
        }
    }
}
