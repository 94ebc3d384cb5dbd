/*
 * Forwards its string parameter to AccountApi.fetchAccountSettings and returns that Completable
 * unchanged.
 */
package app.usecase

import app.data.AccountApi
import io.reactivex.rxjava3.core.Completable

class GetCoupon(private val couponRepository: AccountApi) : CompletableUseCase<String> {
    override fun execute(param: String): Completable {
        return couponRepository.fetchAccountSettings(param)
    }
}
