/*
 * Maps a purchase result to a Single: a success emits its result2 wrapped in a ConnectionHolder,
 * and a failure emits an InAppBillingThrowable built from its result.
 */
package co.dalleno.inapp.billing

import Jy.Single
import billing.consume.ConnectionHolder
import app.priority.InAppBillingThrowable

class PurchaseResultMapper(private val receiver: InAppBilling) :
    (InAppBilling.PurchaseResult) -> Any {
    override fun invoke(p1: InAppBilling.PurchaseResult) = when (p1) {
        is InAppBilling.PurchaseResult.Success -> Single.just(
            ConnectionHolder(p1.result2))
        is InAppBilling.PurchaseResult.Failure -> Single.error(
            InAppBillingThrowable(p1.result))
    }
}
