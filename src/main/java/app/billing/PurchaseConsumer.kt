/*
 * Starts consuming a purchase asynchronously through a ConsumeRetryHandler that keeps the attempt
 * count and callbacks. The handler receives this consumer so a failed attempt can use its
 * BillingRetrier.
 */
package app.billing

import app.priority.Priority
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeParams

class PurchaseConsumer(
    val billingClient: BillingClient,
    val billingRetrier: BillingRetrier
) {

    fun consumeWithRetry(
        consumeParams: ConsumeParams,
        onConsumed: () -> Unit,
        onError: (Priority) -> Unit,
        currentRetry: Int
    ) {
        val retryHandler = ConsumeRetryHandler(
            currentRetry,
            consumeParams,
            onConsumed,
            onError,
            this
        )
        billingClient.consumeAsync(consumeParams, retryHandler)
    }

}
