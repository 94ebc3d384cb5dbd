package app.usecase

import app.data.GameRepository
import app.model7.UserPrivateGame
import io.reactivex.rxjava3.core.Flowable

/**
 * Streams UserPrivateGame updates for a live id by returning observeGameInfo's Flowable, with no
 * mapping or error handling added.
 */
class LiveGameUseCase(
    private val gameRepository: GameRepository
): ObservableUseCase<String, UserPrivateGame> {
    override fun execute(liveId: String): Flowable<UserPrivateGame> {
        return gameRepository.observeGameInfo(liveId)
    }
}
