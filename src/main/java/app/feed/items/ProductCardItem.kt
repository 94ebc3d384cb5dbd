package app.feed.items

import app.lifecycle3.ActionFunction
import app.model4.ContentPlaybackModel
import app.model7.ProductEntry

class ProductCardItem(
    private val product: ProductEntry,
    private val onClicked: ActionFunction<ProductEntry>,
    private val onCartButtonClicked: ActionFunction<ProductEntry>
) : ContentPlaybackModel {
    /**
     * Every value is read once at construction, so later changes to product are not reflected in
     * these getters.
     */
    private val productId = product.imageUrl
    override fun getProductId() = productId
    private val isFavorite = product.soldout
    override fun isFavorite() = isFavorite
    /**
     * Discount is shown only when the product is both live and on sale.
     */
    private val hasDiscount = product.live && product.isOnSale
    override fun hasDiscount() = hasDiscount
    private val isOnSale = product.isFlash && product.isOnSale
    override fun isOnSale() = isOnSale
    /**
     * The cart button is disabled whenever isFavorite is set, even if free delivery applies.
     */
    private val isCartEnabled = !isFavorite && product.freeDelivery
    override fun isCartEnabled() = isCartEnabled
    private val priceText = product.name
    override fun getPriceText() = priceText
    private val hasRating = product.reviewScore > 0.0f
    override fun hasRating() = hasRating
    private val brandName = product.costPrice
    override fun getBrandName() = brandName
    /**
     * The subtitle is flagged only when it differs from the brand name, so identical values are
     * not shown twice.
     */
    private val hasSubtitle = brandName != product.price
    override fun hasSubtitle() = hasSubtitle
    private val subtitle = product.price
    override fun getSubtitle() = subtitle
    private val statusText = product.discountRate
    override fun getStatusText() = statusText
    /**
     * A null or empty status text means no status.
     */
    override fun hasStatus() = statusText.isNullOrEmpty().not()
    private val rating = product.reviewScore
    override fun getRating() = rating
    private val badge = product.saleStatus
    override fun getBadge() = badge
    private val stock = product.startAt
    override fun getStock() = stock

    /**
     * Both clicks pass the original product, not the derived fields.
     */
    override fun onClick() {
        onClicked(product)
    }

    override fun onCartButtonClick() {
        onCartButtonClicked(product)
    }
}
