package app.usecase

import app.data.UserRepository
import io.reactivex.rxjava3.core.Flowable
import java.util.Optional
import show.grip.domain.model.GroupPurchase

/**
 * 라이브 공동구매 정보 옵저빙 UseCase.
 *
 * ## 반환
 * - Flowable<Optional<GroupPurchase>> (중복 값 제거)
 *
 * ## 생성자 파라미터
 * - liveRepository: 라이브 저장소
 */
class GroupPurchaseLiveUseCase(
    private val liveRepository: UserRepository,
) : ObservableUseCase<String, Optional<GroupPurchase>> {
    /**
     * Reducing the upstream to presence and dropping repeats means the purchase stream is
     * re-fetched only when presence flips; the final distinctUntilChanged suppresses equal
     * consecutive results.
     */
    override fun execute(liveId: String): Flowable<Optional<GroupPurchase>> {
        // 상태가 바뀔 때마다 공동구매 정보 스트림으로 전환
        return liveRepository.fetchUserAddress(liveId)
            .map { it.hasGroupPurchase }
            .distinctUntilChanged()
            .switchMap { liveRepository.fetchGroupPurchase(liveId) }
            .distinctUntilChanged()
    }
}
