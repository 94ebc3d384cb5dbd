/*
 * Receives the outcome of connecting a BillingClient and turns it into either a ready
 * BillingHolder or an error. On successful setup it builds the holder from the manager's client
 * through BillingManager.createBillingSession and runs onConnected with the holder as receiver.
 * Setup failure and a later disconnect both end the connection and report MinusOnePriority, so
 * recovery is left to the caller.
 */
package app.billing

import app.priority.Priority
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import timber.log.Timber as Logger

/**
 * BillingClient 의 연결 결과를 받는 리스너입니다.
 * 연결에 성공하면 BillingHolder 를 만들어 전달하고,
 * 실패하거나 연결이 끊기면 연결을 종료한 뒤 오류를 전달합니다.
 */
class BillingConnectionListener(
    val billingManager: BillingManager,
    val onError: (Priority) -> Unit,
    val onConnected: BillingHolder.() -> Unit
) : BillingClientStateListener {

    override fun onBillingSetupFinished(result: BillingResult) {
        Logger.tag("InAppBilling")
        Logger.d("onBillingSetupFinished result=$result")

        when (result.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // The holder wraps the same client this listener just connected, so it relies on
                // that connection staying open.
                val holder = BillingManager.createBillingSession(billingManager.billingClient)
                onConnected(holder)
            }
            else -> {
                Logger.tag("InAppBilling")
                Logger.w("onBillingSetupFinished error=RequireReconnect")
                billingManager.billingClient.endConnection()
                onError(Priority.ExtendedPriority.MinusOnePriority)
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        Logger.tag("InAppBilling")
        Logger.w("onBillingServiceDisconnected error=RequireReconnect")
        billingManager.billingClient.endConnection()
        onError(Priority.ExtendedPriority.MinusOnePriority)
    }
}
