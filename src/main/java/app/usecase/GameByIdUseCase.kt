/*
 * Hands the Long id straight to getGameById; the returned Completable carries only that call's
 * completion or error.
 */
package app.usecase

import app.data.GameRepository
import io.reactivex.rxjava3.core.Completable

class GameByIdUseCase(
   private val gameRepository: GameRepository,
) : CompletableUseCase<Long> {

    override fun execute(liveInfo: Long): Completable {
        return gameRepository.getGameById(liveInfo)
    }

}
