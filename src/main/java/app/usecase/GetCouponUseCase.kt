package app.usecase

import app.data.AccountApi
import io.reactivex.rxjava3.core.Completable

class GetCouponUseCase(
    private val couponRepository: AccountApi
) : CompletableUseCase<String> {

    override fun execute(contentId: String): Completable =
        couponRepository
            .fetchAccount(contentId)

    /** The same fetch, under the name the live page's handler calls (LiveActionHandler kind 0). */
    fun fetchCoupon(contentId: String): Completable = execute(contentId)
}
