/*
 * Completable use case whose Param pairs a live ID and a coupon ID, passed in that order to
 * getUserCard on the user repository.
 */
package app.usecase

import app.data.UserRepository
import io.reactivex.rxjava3.core.Completable

class LiveCouponUseCase(private val liveRepository: UserRepository) : CompletableUseCase<LiveCouponUseCase.Param> {

    override fun execute(param: Param): Completable {
        return liveRepository.getUserCard(param.liveId, param.couponId)
    }

    data class Param(val liveId: String, val couponId: String)
}
