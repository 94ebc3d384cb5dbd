/*
 * Presents a ProductEntry as a product card row. getModel returns the item itself, so the binding
 * reads the card's fields straight from these overrides, and the click action hands the product to
 * onClick.
 */
package show.grip.presentation.search.home

import adapter.BindingModelListAdapter
import app.model4.ContentMediaModel
import app.model7.ProductEntry
import app.model7.SaleStatus

/** A recently viewed product on the search home (product card: image, name, price and sale state). */
class SearchProductItem(val product: ProductEntry, val onClick: (ProductEntry) -> Unit) :
    ContentMediaModel, BindingModelListAdapter.BindingModel<ContentMediaModel> {

    override fun getModel(): ContentMediaModel = this

    override val stableId: Any = product.productKey

    override fun getImageUrl(): String = product.imageUrl

    override fun getTimestamp(): Long = product.startAt

    override fun getTitle(): String = product.name

    override fun isTitleVisible(): Boolean = true

    /**
     * The discount rate doubles as the subtitle text returned by getTime, so a null or empty rate
     * hides the subtitle instead of showing a blank one.
     */
    override fun isSubtitleVisible(): Boolean = !product.discountRate.isNullOrEmpty()

    override fun getTime(): String? = product.discountRate

    override fun getPrice(): String = product.price

    override fun getSaleStatus(): SaleStatus = product.getSaleStatus()

    override fun isIconVisible(): Boolean = product.live

    override fun getAction(): Any = { onClick(product) }
}
