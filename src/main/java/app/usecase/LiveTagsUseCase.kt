package app.usecase

import app.data.UserRepository
import app.model7.LiveCoupon
import io.reactivex.rxjava3.core.Flowable

/**
 * 라이브 목록 정보 조회 UseCase.
 *
 * ## 반환
 * - Flowable<List<LiveCoupon>>
 *
 * ## 생성자 파라미터
 * - liveRepository: 라이브 저장소
 */
class LiveTagsUseCase(
    private val liveRepository: UserRepository,
) : ObservableUseCase<String, List<LiveCoupon>> {

    /**
     * The Flowable of LiveCoupon lists is returned exactly as the repository emits it for liveId.
     */
    override fun execute(liveId: String): Flowable<List<LiveCoupon>> {
        return liveRepository.fetchUserPhone(liveId)
    }
}
