/*
 * Wraps a product-category entry as a list-adapter binding model whose bound model is a
 * CategoryTabs, built from the same callbacks and Flowables passed through unchanged.
 */
package app.discover.category

import io.reactivex.rxjava3.core.Flowable
import adapter.BindingModelListAdapter.BindingModel
import app.model7.DiscoverEntryProductCategory

class CategoryTabsItem(
    onProductCategoryTabClicked: (Long, Int) -> Unit,
    selectedProductCategorySeqFlowable: Flowable<Long>,
    productCategoryTabScrollX: Flowable<Int>,
    onVisibleTab: (Long, Int) -> Unit,
    onUnfoldClicked: () -> Unit,
    discoverEntryProductCategory: DiscoverEntryProductCategory,
    onTabScrollXChanged: (Int) -> Unit,
) : BindingModel<Any> {
    val id: String = discoverEntryProductCategory.id

    val categoryTabs = CategoryTabs(
        onProductCategoryTabClicked,
        selectedProductCategorySeqFlowable,
        productCategoryTabScrollX,
        onVisibleTab,
        onUnfoldClicked,
        discoverEntryProductCategory,
        onTabScrollXChanged,
    )

    /**
     * Keyed by the category entry's id, so the adapter matches a rebuilt item for the same entry
     * as the same row.
     */
    override val stableId: Any
        get() = id

    override fun getModel(): Any = categoryTabs
}
