package app.usecase

import app.data.GameRepository
import io.reactivex.rxjava3.core.Flowable

class LiveGameUseCase(
    private val gameRepository: GameRepository
): ObservableUseCase<String, Any> {
    /**
     * The live id is passed unchanged to observeGameInfo.
     */
    override fun execute(liveId: String): Flowable<Any> {
        return gameRepository.observeGameInfo(liveId)
    }
}
