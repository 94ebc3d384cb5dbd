package app.usecase

import app.data.GameRepository
import io.reactivex.rxjava3.core.Single

/**
 * Returns the repository's current game as a Single, ignoring the Unit parameter.
 */
class GameLoader(private val gameRepository: GameRepository) : SingleUseCase<Unit, Any> {
    override fun execute(param: Unit): Single<Any> {
        return gameRepository.getCurrentGame()
    }
}
