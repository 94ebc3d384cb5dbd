package app.usecase

import app.data.GameRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

class GameUseCase(
    private val gameRepository: GameRepository
) :
    LoadMoreUseCase<GameUseCase.GameParam, Any>() {

    /**
     * forced goes to the summary fetch; observe reads the code stream separately, so fetch emits
     * no data itself.
     */
    override fun fetch(param: GameParam, forced: Boolean): Completable =
        gameRepository.getGameSummary(param.gameId, forced)

    public override fun observe(param: GameParam): Flowable<List<Any>> =
        gameRepository.fetchGameCode(param.gameId)

    data class GameParam(
        val gameId: String,
    ) {
        // Prints only the game id, labelled Param.
        override fun toString(): String = "Param(gameId=$gameId)"
    }
}
