/*
 * Handles the result of one consumeAsync call. Success runs onConsumed; any other response goes to
 * the consumer's shared BillingRetrier, together with a RetryAction built from this attempt's
 * count, parameters and callbacks, which serves as the onRetry step.
 */
package app.billing

import app.priority.Priority
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import timber.log.Timber

class ConsumeRetryHandler(
    val retryCounter: Int,
    val consumeParams: ConsumeParams,
    val onConsumed: () -> Unit,
    val onError: (Priority) -> Unit,
    val consumeAsync: PurchaseConsumer
) : ConsumeResponseListener {
    /**
     * purchaseToken is not read here; the stored consumeParams are what the RetryAction receives.
     */
    override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {
        Timber.tag("BillingConsumer")
        Timber.d("consumeAsync billingResult=$billingResult retry=$retryCounter")
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> onConsumed()
            else -> {
                val action = RetryAction(retryCounter, consumeParams, onConsumed, onError, consumeAsync)
                consumeAsync.billingRetrier
                    .handleBillingResult(billingResult, retryCounter, action, onError)
            }
        }
    }
}
