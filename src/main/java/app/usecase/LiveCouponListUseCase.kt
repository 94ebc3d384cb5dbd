/*
 * Completable use case whose Param pairs a live ID and a coupon ID, passed in that order to
 * blockUser on the user repository.
 */
package app.usecase

import app.data.UserRepository
import io.reactivex.rxjava3.core.Completable

class LiveCouponListUseCase(private val liveRepository: UserRepository) : CompletableUseCase<LiveCouponListUseCase.Param> {

    override fun execute(param: Param): Completable {
        return liveRepository.blockUser(param.liveId, param.couponId)
    }

    data class Param(val liveId: String, val couponId: String)
}
