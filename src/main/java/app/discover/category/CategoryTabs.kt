/*
 * Adapts a product-category tab strip to ContentPlayerControlModel. The tabs come straight from
 * the category entry. The selected index and the scroll offset arrive as Flowables and are turned
 * into LiveData, and every user action goes to a constructor callback, with no local state.
 */
package app.discover.category

import io.reactivex.rxjava3.core.Flowable
import androidx.lifecycle.LiveData
import util.toLiveData
import app.model4.ContentPlayerControlModel
import app.model7.DiscoverEntryProductCategory
import app.model7.HomeProductCategoryModel

class CategoryTabs(
    private val onTabClick: (Long, Int) -> Unit,
    productCategorySeqFlowable: Flowable<Long>,
    productCategoryTabScrollX: Flowable<Int>,
    private val onVisibleTab: (Long, Int) -> Unit,
    private val onUnfoldClick: () -> Unit,
    productCategories: DiscoverEntryProductCategory,
    private val onTabScrollX: (Int) -> Unit,
) : ContentPlayerControlModel {
    private val tabs: List<HomeProductCategoryModel> = productCategories.list

    override fun getTabs(): List<HomeProductCategoryModel> = tabs

    /**
     * Each emitted category seq is turned into a tab position by the category entry, so the view
     * observes an index rather than a seq.
     */
    private val selectedIndex = productCategorySeqFlowable.map { productTabIndex ->
        productCategories.indexForProductTab(productTabIndex)
    }.toLiveData()

    private val scrollX = productCategoryTabScrollX.toLiveData()

    override fun onTabClicked(index: Int, seq: Long) {
        // The interface passes the index first but the callback takes the seq first, so the
        // arguments are swapped here and in onVisibleTabChanged.
        return onTabClick.invoke(seq, index)
    }

    override fun onVisibleTabChanged(index: Int, seq: Long) {
        return onVisibleTab.invoke(seq, index)
    }

    override fun onTabScrollXChanged(x: Int) {
        onTabScrollX.invoke(x)
    }

    override fun onUnfoldClicked() {
        onUnfoldClick.invoke()
    }

    override fun getSelectedIndexLiveData(): LiveData<Int> = selectedIndex

    override fun getScrollXLiveData(): LiveData<Int> = scrollX
}
