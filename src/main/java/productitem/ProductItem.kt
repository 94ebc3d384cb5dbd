/*
 * Wraps a ProductEntry as a binding model for a list adapter. The item state exposes display-ready
 * strings and a click handler that reports an analytics log event. The adapter reads that state as
 * the model and uses the product key as the stable id.
 */
package productitem

import adapter.BindingModelListAdapter
import analytics.AnalyticsEvent
import analytics.LogEvent
import productitem.ProductItemState
import app.model7.ProductEntry
import show.grip.domain.model.ProductKey
import java.text.DecimalFormat

class ProductItem(
    val position: Int,
    val viewId: String,
    val productId: Long,
    val productEntry: ProductEntry,
    val onProductClicked: (
        product: ProductEntry,
        logEvent: LogEvent,
        productId: Long
    ) -> Unit
) : BindingModelListAdapter.BindingModel {

    val productKey: ProductKey = productEntry.productKey

    val itemState: ProductItemState = object : ProductItemState {
        override val imageUrl: String = productEntry.imageUrl
        // Ranks are one-based: position 0 shows as rank 1.
        override val rank: Int = position + 1
        override val name: String = productEntry.name
        override val price: String = productEntry.price
        override val discountRate: String = productEntry.discountRate
        override val salesCountText: String = productEntry.salesCountText.orEmpty()
        // A null or blank sales text hides the sales count, and a null value displays as an empty
        // string.
        override val hasSalesCount: Boolean = !productEntry.salesCountText.isNullOrBlank()
        override val reviewScore: String = productEntry.reviewScore.toString()
        override val reviewCountText: String =
            "(%s)".format(DecimalFormat("#,###").format(productEntry.reviewCount))
        // A score of zero or below hides the review score.
        override val hasReviewScore: Boolean = 0f < productEntry.reviewScore
        // The log event carries the same one-based rank and prefixes the view id with "viewId.".
        override fun onClick() {
            onProductClicked(
                productEntry, LogEvent(
                    screenName = "home",
                    viewId = "viewId.$viewId",
                    targetId = "product",
                    analyticsEvent = AnalyticsEvent(
                        itemId = productEntry.id,
                        contentsRank = position + 1,
                        contentsId = productId
                    )
                ),
                productId
            )
        }
    }

    override val model: Any
        get() = itemState
    /**
     * Keying on the product rather than the position keeps item identity stable when the list
     * reorders.
     */
    override val stableId: Any
        get() = productKey
}
