/*
 * Single "more" list item with a constant stable id; its adapter model is an InvokeAction wrapping
 * this instance.
 */
package discover.promotion

import adapter.BindingModelListAdapter

data class DiscoverPromotionMoreViewModel(
    val onMoreClicked: FeedUrlAction,
) : BindingModelListAdapter.BindingModel<Any> {
    override val stableId: Any = "PromotionMoreItem"
    override fun getModel(): Any = item
    val item = InvokeAction(this)
}
