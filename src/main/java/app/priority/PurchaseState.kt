package app.priority

import com.android.billingclient.api.Purchase

/**
 * A purchase's state, keyed by the billing library's [Purchase.PurchaseState] code.
 */
enum class PurchaseState(val code: Int) {
    UNSPECIFIED(Purchase.PurchaseState.UNSPECIFIED_STATE),
    PURCHASED(Purchase.PurchaseState.PURCHASED),
    PENDING(Purchase.PurchaseState.PENDING)
}
