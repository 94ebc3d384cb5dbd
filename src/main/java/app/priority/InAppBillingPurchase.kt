/*
 * Wraps a billing Purchase and exposes its state, token, account id and product ids. The raw
 * purchase state is mapped to a PurchaseState, and equality and hashing rely only on the wrapped
 * Purchase.
 */
package app.priority

import com.android.billingclient.api.Purchase

class InAppBillingPurchase(val purchase: Purchase) {
    // states without a matching entry fall back to UNSPECIFIED
    val state = PurchaseState.entries.firstOrNull { it.code == purchase.purchaseState }
        ?: PurchaseState.UNSPECIFIED
    val token: String = purchase.purchaseToken
    /**
     * Null when the purchase carries no account identifiers.
     */
    val obfuscatedAccountId = purchase.accountIdentifiers?.obfuscatedAccountId
    val productIds: List<String> = purchase.products

    /**
     * The derived fields are not compared because they all come from the wrapped Purchase.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InAppBillingPurchase) return false

        if (purchase != other.purchase) return false

        return true
    }

    override fun hashCode(): Int {
        return purchase.hashCode()
    }

    override fun toString(): String {
        return "InAppBillingPurchase(purchase=$purchase)"
    }

}
