/*
 * Processes one purchase query attempt. An OK result converts each Purchase to
 * InAppBillingPurchase and calls onSuccess. Any other code goes to the querier's BillingRetrier,
 * which either runs a ReconnectAction built from this attempt's state or reports the mapped
 * Priority through onError.
 */
package app.billing

import app.priority.InAppBillingPurchase
import app.priority.Priority
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryPurchasesParams
import timber.log.Timber

class PurchasesResponder(
    val retryCount: Int,
    val onSuccess: (List<InAppBillingPurchase>) -> Unit,
    val onError: (Priority) -> Unit,
    val purchaseQuerier: PurchaseQuerier,
    val params: QueryPurchasesParams,
) : PurchasesResponseListener {

    /**
     * queryPurchasesAsync 의 결과를 처리합니다.
     */
    override fun onQueryPurchasesResponse(
        result: BillingResult,
        purchases: List<Purchase>
    ) {
        Timber.tag("BillingPurchaseFinder")
        Timber.d("queryPurchase result=$result, purchases=$purchases retry=$retryCount")

        // Only the response code is checked here. An OK result with no purchases calls onSuccess
        // with an empty list, and the retry limit is judged from retryCount.
        when (result.responseCode) {
            BillingClient.BillingResponseCode.OK -> onSuccess(purchases.map(::InAppBillingPurchase))

            else -> {
                val action = ReconnectAction(
                    retryCount,
                    onSuccess,
                    onError,
                    purchaseQuerier,
                    params
                )
                purchaseQuerier.billingRetrier.handleBillingResult(result, retryCount, action, onError)
            }
        }
    }
}
