/*
 * Returns the user repository's fetchUserSummary stream, typed as RouletteBoard, with no
 * parameters and no transformation.
 */
package app.usecase

import show.grip.domain.model.RouletteBoard
import app.data.UserRepository
import io.reactivex.rxjava3.core.Flowable

/**
 * LiveUseCase - 라이브 목록 조회를 위한 UseCase.
 */
class LiveUseCase(
    private val liveRepository: UserRepository
) : ObservableUseCase<Unit, RouletteBoard> {

    override fun execute(params: Unit): Flowable<RouletteBoard> {
        return liveRepository.fetchUserSummary()
    }
}
