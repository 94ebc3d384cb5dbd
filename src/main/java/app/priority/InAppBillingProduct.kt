/*
 * Wraps a billing ProductDetails and exposes its id and one-time offer token. Equality, hashing
 * and text form all rely on the wrapped details alone.
 */
package app.priority

import com.android.billingclient.api.ProductDetails

class InAppBillingProduct(val productDetails: ProductDetails) {
    /**
     * Falls back to an empty string when the product has no one-time purchase offer details.
     */
    val offerToken = productDetails.oneTimePurchaseOfferDetails?.zzb() ?: ""
    val productId: String = productDetails.productId

    /**
     * Two wrappers are equal exactly when their ProductDetails are equal; the other fields are
     * derived from it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InAppBillingProduct) return false

        if (productDetails != other.productDetails) return false

        return true
    }

    override fun hashCode(): Int {
        return productDetails.hashCode()
    }

    override fun toString(): String {
        return "InAppBillingProduct(productDetails=$productDetails)"
    }

}
