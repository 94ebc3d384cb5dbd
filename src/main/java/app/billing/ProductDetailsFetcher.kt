/*
 * Starts an asynchronous product details query whose result goes to a ProductDetailsResponder.
 * Passing this fetcher into the responder lets a failed attempt reach the same client and
 * BillingRetrier.
 */
package app.billing

import app.priority.InAppBillingProduct
import app.priority.Priority
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams

class ProductDetailsFetcher(
    val billingClient: BillingClient,
    val billingRetrier: BillingRetrier
) {
    fun queryProductDetails(
        params: QueryProductDetailsParams,
        onSuccess: (List<InAppBillingProduct>) -> Unit,
        onError: (Priority) -> Unit,
        currentRetry: Int
    ) {
        val responder = ProductDetailsResponder(
            currentRetry,
            onSuccess,
            onError,
            this,
            params
        )
        billingClient.queryProductDetailsAsync(params, responder)
    }
}
