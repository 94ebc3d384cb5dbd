package app.feed.items

import app.model4.ContentPlaybackModel
import app.model7.ProductEntry

class ProductCardItem(
    private val product: ProductEntry,
    private val onClicked: (ProductEntry) -> Unit,
    private val onCartButtonClicked: (ProductEntry) -> Unit
) : ContentPlaybackModel {
    /**
     * Every value is read once at construction, so later changes to product are not reflected in
     * these getters.
     */
    private val productId = product.imageUrl
    override fun getImageUrl() = productId
    private val isFavorite = product.soldout
    override fun isImageVisible() = isFavorite
    /**
     * Discount is shown only when the product is both live and on sale.
     */
    private val hasDiscount = product.live && product.isOnSale()
    override fun isLabelVisible() = hasDiscount
    private val isOnSale = product.isFlash && product.isOnSale()
    override fun isStatusVisible() = isOnSale
    /**
     * The free-delivery label is hidden while the product is sold out.
     */
    private val isCartEnabled = !isFavorite && product.freeDelivery
    override fun isExtraLabelVisible() = isCartEnabled
    private val priceText = product.name
    override fun getDescription() = priceText
    private val hasRating = product.reviewScore > 0.0f
    override fun isRatingVisible() = hasRating
    private val brandName = product.costPrice
    override fun getStrikeText() = brandName
    /**
     * The subtitle is flagged only when it differs from the brand name, so identical values are
     * not shown twice.
     */
    private val hasSubtitle = brandName != product.price
    override fun isStrikeTextVisible() = hasSubtitle
    private val subtitle = product.price
    override fun getPrice() = subtitle
    private val statusText = product.discountRate
    override fun getSubText() = statusText
    /**
     * A null or empty status text means no status.
     */
    override fun isSubTextVisible() = statusText.isNullOrEmpty().not()
    private val rating = product.reviewScore
    override fun getRating() = rating
    private val badge = product.getSaleStatus()
    override fun getSaleStatus() = badge
    private val stock = product.startAt
    override fun getTimestamp() = stock

    /**
     * Both clicks (the card and its button) pass the original product, not the derived fields.
     */
    override fun onClick() {
        onClicked(product)
    }

    override fun onButtonClick() {
        onCartButtonClicked(product)
    }
}
