/*
 * Receives product details for one query attempt. On success it converts each ProductDetails to
 * InAppBillingProduct; otherwise it hands the failure to the fetcher's BillingRetrier with a
 * PollAction as the retry step.
 */
package app.billing

import app.priority.InAppBillingProduct
import app.priority.Priority
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.QueryProductDetailsParams
import timber.log.Timber

class ProductDetailsResponder(
    val retryCount: Int,
    val onSuccess: (List<InAppBillingProduct>) -> Unit,
    val onError: (Priority) -> Unit,
    val finder: ProductDetailsFetcher,
    val params: QueryProductDetailsParams
) : ProductDetailsResponseListener {
    override fun onProductDetailsResponse(
        result: BillingResult,
        products: List<ProductDetails>
    ) {
        Timber.tag("BillingProductFinder")
        Timber.d("queryProduct result=$result, products=$products retry=$retryCount")

        // An OK result with an empty product list still calls onSuccess, with an empty list.
        when (result.responseCode) {
            BillingClient.BillingResponseCode.OK -> onSuccess(products.map(::InAppBillingProduct))
            else -> {
                // PollAction receives the same retryCount, callbacks, fetcher and params that this
                // attempt used.
                val attemptPoll = PollAction(
                    retryCount,
                    onSuccess,
                    onError,
                    finder,
                    params
                )
                finder.billingRetrier.handleBillingResult(result, retryCount, attemptPoll, onError)
            }
        }
    }
}
