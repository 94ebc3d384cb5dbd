/*
 * Runs the repository's fetchRecentContent as a Completable use case that takes only Unit and
 * returns that Completable unchanged.
 */
package app.usecase

import app.data.ContentListApi
import io.reactivex.rxjava3.core.Completable

/**
 * 예약 푸시 UseCase.
 *
 * ## 반환
 * - Completable
 */
class ReservationPushUseCase(
    private val reservationPushRepository: ContentListApi
) : CompletableUseCase<Unit> {
    override fun execute(param: Unit): Completable {
        return reservationPushRepository.fetchRecentContent()
    }
}
