package app.usecase

import app.data.UserRepository
import io.reactivex.rxjava3.core.Flowable

/**
 * LiveUseCase - 라이브 목록 조회를 위한 UseCase.
 */
class LiveUseCase(
    private val liveRepository: UserRepository
) : ObservableUseCase<Unit, Any> {

    override fun execute(params: Unit): Flowable<Any> {
        return liveRepository.fetchUserSummary()
    }
}
