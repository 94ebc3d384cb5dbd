/*
 * Streams the coupon count info for one content id as a Flowable, passing the id unchanged to the
 * account repository's observe call.
 */
package app.usecase

import io.reactivex.rxjava3.core.Flowable

import app.data.AccountApi
import show.grip.data.database.entities.CouponCountInfoEntity

class CouponUseCase(private val couponRepository: AccountApi) :
    ObservableUseCase<String, CouponCountInfoEntity> {
    override fun execute(contentId: String): Flowable<CouponCountInfoEntity> {

        return couponRepository.observeAccount(contentId)
    }

}
