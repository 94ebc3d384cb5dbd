/*
 * Either narrows results by the code of the game in a pair's first slot or builds the not-live
 * players title; kind 0 matches CodeMatchMapper's other branch.
 */
package app.game.functions

import show.grip.R
import show.grip.domain.model.Game
import show.grip.presentation.game.GameViewModel

internal class PlayersTextMapper(
    private val viewModel: GameViewModel,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(t: Any?): Any? {
        return when (kind) {
            0 -> {
                val (game) = t as Pair<Game, *>
                viewModel.filterByGameCode(game.code)
            }

            else -> {
                val bidsCount = t as Int
                // The bids count selects the plural form and is also the number formatted into it.
                viewModel.requireContext().resources.getQuantityString(R.plurals.game_players_title_not_live,
                    bidsCount,
                    bidsCount)
            }
        }
    }
}
