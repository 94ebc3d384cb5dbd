package app.usecase

import io.reactivex.rxjava3.core.Flowable

import app.data.AccountApi

class CouponUseCase(private val couponRepository: AccountApi) :
    ObservableUseCase<String, UserAccount> {
    override fun execute(contentId: String): Flowable<UserAccount> {

        return couponRepository.fetchAccount(contentId)
    }

}
