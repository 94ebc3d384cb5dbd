/*
 * Posts a GameResultDialogFragment.Param to gameResultLiveData once a Boolean arrives, combining
 * the live id, stored result and flag with a fixed true and that Boolean.
 */
package live.viewmodel2

import show.grip.domain.model.GameResult
import show.grip.presentation.gameresult.GameResultDialogFragment

class GameResultPoster(
    val viewModel: LiveViewModel,
    val gameResult: GameResult,
    val flag: Boolean
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any {
        val canCreateBelteFen = p0 as Boolean
        viewModel.gameResultLiveData.postValue(
            GameResultDialogFragment.Param(
                viewModel.liveId,
                gameResult,
                true,
                flag,
                canCreateBelteFen
            )
        )
        return Unit
    }
}
