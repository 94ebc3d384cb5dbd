/*
 * Wraps a product for the list adapter, using its product key as the stable id and a
 * ProductCardItem built at construction as the model.
 */
package app.feed.items

import adapter.BindingModelListAdapter
import app.model7.ProductEntry

class ProductListItem(
    product: ProductEntry,
    onClicked: (ProductEntry) -> Unit,
    onCartButtonClicked: (ProductEntry) -> Unit,
) : BindingModelListAdapter.BindingModel<Any> {
    val productKey = product.productKey
    override val stableId = productKey
    val item = ProductCardItem(product, onClicked, onCartButtonClicked)
    override fun getModel() = item
}
