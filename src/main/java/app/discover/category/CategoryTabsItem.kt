package app.discover.category

import io.reactivex.rxjava3.core.Flowable as h_2
import adapter.BindingModelListAdapter.BindingModel
import app.content.ContentTagListener
import app.discover.handlers.ChatMessageSender
import app.feed3.LiveInfoMapTask
import app.model7.DiscoverEntryProductCategory
import show.grip.presentation.main.discover.experiment.IntegerAcceptFunction

/**
 * List row wrapping one category tab strip; its identity in the list is the category's entry id.
 */
class CategoryTabsItem(
    onProductCategoryTabClicked: ChatMessageSender,
    selectedProductCategorySeqFlowable: h_2<Int>,
    productCategoryTabScrollX: h_2<Int>,
    onVisibleTab: ContentTagListener,
    onUnfoldClicked: LiveInfoMapTask,
    discoverEntryProductCategory: DiscoverEntryProductCategory,
    onTabScrollXChanged: IntegerAcceptFunction,
) : BindingModel<Any> {
    val title: String = discoverEntryProductCategory.entryId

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
     * Rows with the same entry id are treated as the same item, so the tab strip updates in place
     * rather than being replaced.
     */
    override val stableId: Any
        get() = title

    override fun getModel(): Any = categoryTabs
}
