package app.usecase

import app.data.AccountApi
import io.reactivex.rxjava3.core.Completable

class GetCouponUseCase(
    private val couponRepository: AccountApi
) : CompletableUseCase<String> {

    override fun execute(contentId: String): Completable =
        couponRepository
            .fetchAccount(contentId)
}
