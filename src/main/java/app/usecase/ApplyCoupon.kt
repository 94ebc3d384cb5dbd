/*
 * Applies a coupon by passing Param's coupon, content and receiver ids unchanged to the account
 * update, returning its Completable.
 */
package app.usecase

import app.data.AccountApi
import io.reactivex.rxjava3.core.Completable

class ApplyCoupon(private val couponRepository: AccountApi) : CompletableUseCase<ApplyCoupon.Param> {

    data class Param(val couponId: String, val contentId: String, val receiverId: String)

    override fun execute(param: Param): Completable = couponRepository.updateAccount(param.couponId, param.contentId, param.receiverId)

}
