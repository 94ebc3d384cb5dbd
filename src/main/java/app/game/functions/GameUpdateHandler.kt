/*
 * Kind 0 pushes a fresh game into the view model's LiveData; any other kind repeats the
 * share-and-log flow of GameSharingHandler kind 0.
 */
package app.game.functions

import app.analytics.AnalyticsParams
import show.grip.domain.model.ContentType
import show.grip.domain.model.Game
import show.grip.presentation.game.GameViewModel

internal class GameUpdateHandler(
    private val viewModel: GameViewModel,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(t: Any?): Any? {
        return when (kind) {
            0 -> {
                val data = t as Game
                // The game is posted before its id. postValue hands values to the main thread, and
                // when several posts land before dispatch, observers see only the latest value of
                // each.
                viewModel.gameLiveData.postValue(data)
                viewModel.gameIdLiveData.postValue(data.gameId)
            }

            else -> {
                val game = t as Game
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
        }
    }
}
