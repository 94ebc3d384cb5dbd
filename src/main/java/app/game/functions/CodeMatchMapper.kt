/*
 * Turns a game code and the current and previous snapshots into an optional error message, or
 * narrows results to one game's code.
 */
package app.game.functions

import app.convert.toOptional
import show.grip.R
import show.grip.domain.model.Game
import show.grip.presentation.game.GameViewModel
import java.util.Optional

internal class CodeMatchMapper(
    private val viewModel: GameViewModel,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(t: Any?): Any? {
        return when (kind) {
            0 -> {
                val (gameCode, s, previous) = t as Triple<String, GameViewModel.GameSnapshot, GameViewModel.GameSnapshot>

                // Order matters: a matching code wins before the null and timestamp checks, so
                // code "A" against game "A" yields the join error even when the timestamps are
                // equal.
                when {
                    s.code == gameCode -> viewModel.resolveString(R.string.game_error_join)
                        .toOptional()
                    s.code == null -> Optional.empty()
                    previous.timestamp == s.timestamp -> viewModel.resolveString(R.string.game_error_friend_live_stop)
                        .toOptional()
                    else -> Optional.empty()
                }
            }

            else -> {
                // Only the Game in the pair's first slot is used.
                val (game) = t as Pair<Game, *>
                viewModel.filterByGameCode(game.code)
            }
        }
    }
}
