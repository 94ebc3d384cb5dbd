/*
 * Either posts a history-dialog request for a game's id or builds the localized players title for
 * a count.
 */
package app.game.functions

import app.history.di.AuctionHistoryDialogArgs
import show.grip.R
import show.grip.domain.model.Game
import show.grip.presentation.game.GameViewModel

internal class GameIdPoster(
    private val viewModel: GameViewModel,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(t: Any?): Any? {
        return when (kind) {
            0 -> {
                val game = t as Game
                viewModel.historyLiveData.postValue(AuctionHistoryDialogArgs(game.gameId))
            }

            else -> {
                val count = t as Int
                // The count both selects the plural form and fills the format argument, so 1 picks
                // the singular form and prints 1.
                viewModel.requireContext().resources.getQuantityString(R.plurals.game_players_title, count, count)
            }
        }
    }
}
