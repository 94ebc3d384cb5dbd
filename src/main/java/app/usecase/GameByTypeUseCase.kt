/*
 * Delegates to the game repository's status request for the given type, completing or failing as
 * that Completable does.
 */
package app.usecase

import app.data.GameRepository
import co.dalleno.common.type.GameType
import io.reactivex.rxjava3.core.Completable

class GameByTypeUseCase(
    private val gameRepository: GameRepository
) : CompletableUseCase<GameType> {

    override fun execute(gameType: GameType): Completable =
        gameRepository.getGameStatus(gameType)

}
