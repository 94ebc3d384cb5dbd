package app.billing

import android.content.Context
import app.priority.InAppBillingPurchase
import app.priority.Priority
import com.android.billingclient.api.BillingClient

/**
 * Google Play 인앱 결제를 위한 BillingClient 를 생성합니다.
 * 연결된 클라이언트로 BillingHolder 를 만들어
 * 이후 로직에서 이를 사용하도록 합니다.
 */
class BillingManager(val context: Context) {
    /**
     * Built once per manager; reconnecting reuses this client unless it is replaced.
     */
    var billingClient: BillingClient = buildBillingClient(context)

    /**
     * 외부 콜백 [(List<InAppBillingPurchase>) -> Unit] 을 넣어
     * 커스터마이징 할 수 있습니다.
     */
    var onPurchasesLoaded: ((List<InAppBillingPurchase>) -> Unit)? = null

    /**
     * 외부 콜백 [(Priority) -> Unit] 을 넣어
     * 커스터마이징 할 수 있습니다.
     */
    var onError: ((Priority) -> Unit)? = null

    /**
     * These forwarders read the nullable callbacks on each call, so callbacks assigned after
     * construction still receive events.
     */
    val purchasesForwarder: (List<InAppBillingPurchase>) -> Unit = { onPurchasesLoaded?.invoke(it) }

    val errorForwarder: (Priority) -> Unit = { onError?.invoke(it) }

    fun buildBillingClient(context: Context): BillingClient {
        return BillingClient.newBuilder(context)
            .setListener { result, purchases ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    // A null purchase list and non-OK results are dropped here with no error
                    // callback.
                    purchases?.let { onPurchasesLoaded?.invoke(it.map(::InAppBillingPurchase)) }
                }
            }
            .enablePendingPurchases()
            .build()
    }

    companion object {
        fun createBillingSession(
            billingClient: BillingClient,
        ): BillingHolder {
            // One retrier is shared by the fetcher, querier and consumer of a single session.
            val retrier = BillingRetrier()
            return BillingHolder(
                billingClient,
                ProductDetailsFetcher(billingClient, retrier),
                PurchaseQuerier(billingClient, retrier),
                PurchaseConsumer(billingClient, retrier)
            )
        }
    }
}
