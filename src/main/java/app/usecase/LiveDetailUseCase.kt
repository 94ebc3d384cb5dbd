package app.usecase

import app.model7.Notification
import app.data.UserRepository
import io.reactivex.rxjava3.core.Flowable

/**
 * 라이브 상세 정보 조회 UseCase.
 *
 * ## 기능
 * - liveId로 라이브 상세 정보 Flowable 반환
 */
class LiveDetailUseCase(
    private val liveRepository: UserRepository,
) : ObservableUseCase<String, Notification> {
    /**
     * Returns the repository stream for the given liveId unchanged, with no mapping or filtering.
     */
    override fun execute(liveId: String): Flowable<Notification> {
        return liveRepository.fetchUserHistory(liveId)
    }
}
