/*
 * Adapts one ProductEntry into a list item for BindingModelListAdapter, keyed by product id, whose
 * adapter model is a PromotionProductActions built lazily around an anonymous
 * PromotionProductCard. The card exposes product fields as its properties; pausePlayback calls
 * onProductClicked and resetState calls onUserClicked, each with this item's index.
 */
package discover.promotion

import adapter.BindingModelListAdapter
import app.model7.ProductEntry
import player.PlayerActions

data class DiscoverPromotionProductViewModel(
    val index: Int,
    val product: ProductEntry,
    val onProductClicked: (ProductEntry, Int) -> Unit,
    val onUserClicked: (ProductEntry, Int) -> Unit,
) : BindingModelListAdapter.BindingModel<Any> {
    override val stableId: Any get() = productId
    val productId: String = product.productId

    override fun getModel(): Any = actions

    private val actions by lazy { PromotionProductActions(playerActions) }
    val playerActions: PromotionProductCard = object : PromotionProductCard {
        // Re-evaluated on each read: true when discountRate has non-whitespace text.
        override val isLoading get() = !product.discountRate.isNullOrBlank()
        override val videoUrl = product.profileUrl
        override val title = product.imageUrl
        override val description = product.name
        override val author = product.userName
        override val source = product.discountRate
        override val thumbnailUrl = product.price
        override val isFullscreen get() = product.couponInfo.isNullOrBlank()
        override val quality = product.couponInfo
        override fun resetState() {
            onUserClicked(product, index)
        }

        override fun pausePlayback() {
            onProductClicked(product, index)
        }
    }
}
