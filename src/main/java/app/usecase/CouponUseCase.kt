package app.usecase

import io.reactivex.rxjava3.core.Flowable

import app.data.AccountApi
import app.model7.GiveableCouponInfoList

class CouponUseCase(private val couponRepository: AccountApi) :
    ObservableUseCase<String, GiveableCouponInfoList> {
    override fun execute(contentId: String): Flowable<GiveableCouponInfoList> {

        return couponRepository.observeAccount(contentId)
    }

}
