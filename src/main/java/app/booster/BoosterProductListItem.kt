package app.booster

import app.priority.InAppBillingProduct
import booster.domain.BoosterType

/**
 * One row of the booster send dialog's product list: the server's booster product joined with the store's product of
 * the same id, which a purchase launches.
 */
data class BoosterProductListItem(
    val storeProductId: String,
    val type: BoosterType,
    val name: String,
    val quantity: Int,
    val imageUrl: String,
    val billingProduct: InAppBillingProduct,
) {
    /** The store's price text of the product. */
    val price: Price get() = Price(billingProduct.productDetails.oneTimePurchaseOfferDetails?.formattedPrice ?: "")

    class Price(val formatted: String)
}
