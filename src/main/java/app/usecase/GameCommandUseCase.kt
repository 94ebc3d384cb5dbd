/*
 * Passes the live id, the optional game id and the command to GameRepository.createGame and
 * returns that Completable unchanged.
 */
package app.usecase

import app.data.GameRepository
import io.reactivex.rxjava3.core.Completable
import show.grip.domain.model.Game

class GameCommandUseCase(private val gameRepository: GameRepository) :
    CompletableUseCase<GameCommandUseCase.GameCommandParam> {
    override fun execute(param: GameCommandParam): Completable {
        return gameRepository.createGame(
            param.liveId,
            param.gameId,
            param.command
        )
    }

    /**
     * gameId may be null and goes to the repository as is.
     */
    data class GameCommandParam(
        val liveId: String,
        val gameId: String?,
        val command: Game.Command
    )
}
