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
    private val imageUrl = product.imageUrl
    override fun getImageUrl() = imageUrl
    private val isSoldOut = product.soldout
    override fun isImageVisible() = isSoldOut
    /**
     * Discount is shown only when the product is both live and on sale.
     */
    private val hasDiscount = product.live && product.isOnSale()
    override fun isLabelVisible() = hasDiscount
    private val isFlashOnSale = product.isFlash && product.isOnSale()
    override fun isStatusVisible() = isFlashOnSale
    /**
     * The free-delivery label is hidden while the product is sold out.
     */
    private val isFreeDeliveryVisible = !isSoldOut && product.freeDelivery
    override fun isExtraLabelVisible() = isFreeDeliveryVisible
    private val name = product.name
    override fun getDescription() = name
    private val hasRating = product.reviewScore > 0.0f
    override fun isRatingVisible() = hasRating
    private val costPrice = product.costPrice
    override fun getStrikeText() = costPrice
    /**
     * The cost price is flagged only when it differs from the price, so identical values are
     * not shown twice.
     */
    private val costPriceDiffers = costPrice != product.price
    override fun isStrikeTextVisible() = costPriceDiffers
    private val price = product.price
    override fun getPrice() = price
    private val discountRate = product.discountRate
    override fun getSubText() = discountRate
    /**
     * A null or empty status text means no status.
     */
    override fun isSubTextVisible() = discountRate.isNullOrEmpty().not()
    private val rating = product.reviewScore
    override fun getRating() = rating
    private val saleStatus = product.getSaleStatus()
    override fun getSaleStatus() = saleStatus
    private val startAt = product.startAt
    override fun getTimestamp() = startAt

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
