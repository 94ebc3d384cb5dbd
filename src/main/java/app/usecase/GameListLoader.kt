package app.usecase

import io.reactivex.rxjava3.core.Flowable
import app.data.GameRepository

class GameListLoader(private val gameRepository: GameRepository) : ObservableUseCase<Unit> {

    override fun invoke(param: Any?): Flowable<*> {
        return execute((param as Unit))
    }

    override fun execute(param: Unit): Flowable<Unit> {
        return gameRepository.clearGameCache()
    }

}
