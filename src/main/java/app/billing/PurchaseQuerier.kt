/*
 * Starts an asynchronous purchase query, passing a PurchasesResponder that carries currentRetry,
 * both callbacks, the params and this querier. The responder uses this querier's BillingRetrier
 * when the query fails.
 */
package app.billing

import app.priority.InAppBillingPurchase
import app.priority.Priority
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryPurchasesParams

class PurchaseQuerier(
    val billingClient: BillingClient,
    val billingRetrier: BillingRetrier
) {

    fun queryPurchases(
        params: QueryPurchasesParams,
        onSuccess: (List<InAppBillingPurchase>) -> Unit,
        onError: (Priority) -> Unit,
        currentRetry: Int
    ) {
        val responder = PurchasesResponder(
            currentRetry,
            onSuccess,
            onError,
            this,
            params
        )
        billingClient.queryPurchasesAsync(params, responder)
    }

}
