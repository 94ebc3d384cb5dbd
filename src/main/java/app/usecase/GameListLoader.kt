/*
 * Exposes the Flowable from clearGameCache as an observable use case. The Unit parameter is not
 * used.
 */
package app.usecase

import io.reactivex.rxjava3.core.Flowable
import app.data.GameRepository

class GameListLoader(private val gameRepository: GameRepository) : ObservableUseCase<Unit, Any> {

    override fun execute(param: Unit): Flowable<Any> {
        return gameRepository.clearGameCache()
    }

}
