package app.usecase

import app.data.AccountApi

class CouponUseCase(private val couponRepository: AccountApi) :
    ObservableUseCase3<String, UserAccount> {
    override fun observe(contentId: String): Flowable<UserAccount> {

        return couponRepository.fetchAccount(contentId)
    }

}
