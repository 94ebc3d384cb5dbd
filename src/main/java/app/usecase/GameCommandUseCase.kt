package app.usecase

import app.data.GameRepository
import io.reactivex.rxjava3.core.Completable
import show.grip.domain.model.Game

class GameCommandUseCase(private val gameRepository: GameRepository) :
    CompletableUseCase<GameCommandUseCase.Param, Completable> {
    override fun execute(param: Param): Completable {
        return gameRepository.sendGameCommand(
            liveId = param.liveId,
            gameId = param.gameId,
            command = param.command
        )
    }

    /**
     * gameId is nullable, so commands may be sent without a specific game.
     */
    data class Param(
        val liveId: String,
        val gameId: String?,
        val command: Game.Command
    )
}
