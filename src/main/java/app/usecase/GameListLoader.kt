package app.usecase

import app.data.GameRepository

class GameListLoader(private val gameRepository: GameRepository) : ObservableUseCase<Unit> {

    override fun invoke(param: Any?): Jy.h_2<*> {
        return observable((param as Unit))
    }

    override fun observable(param: Unit): Jy.h_2<Unit> {
        return gameRepository.clearGameCache()
    }

}
