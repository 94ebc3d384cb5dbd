/*
 * Wraps a ranked product for the grid: the model is a ScheduleListItem that receives this view
 * model itself, and the product key serves as the stable id.
 */
package app.feed.items

import adapter.BindingModelListAdapter
import app.lifecycle3.BannerClickListener
import app.model7.ProductEntry

class ProductGridItemViewModel(
    index: Int,
    productEntry: ProductEntry,
    val rank: Int,
    onProductClick: BannerClickListener
) : BindingModelListAdapter.BindingModel<Any> {
    val productGridItemType = StoryEntryDao.RANKING
    val productKey = productEntry.productKey

    val scheduleItem: ScheduleListItem =
        ScheduleListItem(productEntry, this, onProductClick, index)

    override fun getModel(): Any = scheduleItem
    override val stableId: Any get() = productKey
}
