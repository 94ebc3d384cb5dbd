/*
 * Wraps a product entry as an adapter binding model keyed by its product key, with a
 * ScheduleCardItem built once from the product and its click callback.
 */
package app.feed.items

import adapter.BindingModelListAdapter
import app.model7.ProductEntry
import show.grip.domain.model.ProductKey

class ProductItem(
    product: ProductEntry,
    onProductClicked: Function1<ProductEntry, Unit>
) : BindingModelListAdapter.BindingModel<ScheduleCardItem> {

    val productKey: ProductKey = product.key
    val card: ScheduleCardItem = ScheduleCardItem(product, onProductClicked)

    override val stableId: ProductKey
        get() = productKey

    override val model: ScheduleCardItem
        get() = card
}
