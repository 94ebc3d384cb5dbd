package app.usecase

import app.data.UserRepository
import io.reactivex.rxjava3.core.Flowable

/**
 * 라이브 상태 옵저빙 UseCase.
 *
 * ## 기능
 * - 파라미터 없이 라이브 저장소의 스트림 반환
 */
class LiveStateUseCase(
    private val liveRepository: UserRepository,
) : ObservableUseCase<Unit, Boolean> {
    /**
     * Unit parameter is unused; the result is the repository's observeUserLogin stream.
     */
    override fun execute(param: Unit): Flowable<Boolean> {
        return liveRepository.observeUserLogin()
    }
}
