package app.usecase

import app.data.GameRepository

class GameListLoader(private val gameRepository: GameRepository) : ObservableUseCase<Unit> {

    override fun invoke(param: Any?): Jy.h_2<*> {
        return execute((param as Unit))
    }

    override fun execute(param: Unit): Jy.h_2<Unit> {
        return gameRepository.clearGameCache()
    }

}
