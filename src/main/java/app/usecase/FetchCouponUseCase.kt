/*
 * Passes the account stream from observeAccounts through unchanged as a Flowable of Any; the Unit
 * argument is not read.
 */
package app.usecase

import app.data.AccountApi
import io.reactivex.rxjava3.core.Flowable

class FetchCouponUseCase(
    private val couponRepository: AccountApi
): ObservableUseCase<Unit, Any> {
    override fun execute(param: Unit): Flowable<Any> {
        return couponRepository.observeAccounts()
    }
}
