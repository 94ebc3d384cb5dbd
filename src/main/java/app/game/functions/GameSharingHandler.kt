/*
 * Either publishes a game to the shared view model and then logs a live-video analytics event for
 * it, or loads a drawable for a resource id and wraps it. Kind 0 does the same work as
 * GameUpdateHandler's other branch.
 */
package app.game.functions

import app.analytics.AnalyticsParams
import app.drawable.wrapDrawable
import show.grip.domain.model.ContentType
import show.grip.domain.model.Game
import show.grip.presentation.game.GameViewModel

internal class GameSharingHandler(
    private val viewModel: GameViewModel,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(t: Any?): Any? {
        return when (kind) {
            0 -> {
                val game = t as Game
                // The game is emitted before the analytics call, with the view model's own content
                // id as the source.
                viewModel.gameSharedViewModel.emitGame(viewModel.contentId, game)
                // Only these fields are set; all others keep their defaults.
                viewModel.posterWithType(
                    AnalyticsParams(
                        contentType = ContentType.VIDEO_LIVE.code,
                        contentId = viewModel.contentIdOf(game.code),
                        sourceId = viewModel.contentId,
                    )
                )
                // Returns Unit explicitly, so callers get Unit whatever posterWithType returns.
                Unit
            }

            else -> {
                val drawableId = t as Int
                wrapDrawable(T1.b_2.getDrawable(viewModel.requireContext(), drawableId))
            }
        }
    }
}
