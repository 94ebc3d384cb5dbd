package app.usecase

import app.data.ContentListApi
import io.reactivex.rxjava3.core.Completable

/**
 * 푸시 예약 사용 케이스
 */
class ReservationPushUseCase2(val reservationPushRepository: ContentListApi) :
    CompletableUseCase<String> {
    /**
     * 푸시 예약
     * @param reservationId 예약 아이디
     */
    override fun execute(reservationId: String): Completable =
        reservationPushRepository.fetchContentSummary(reservationId)
}
