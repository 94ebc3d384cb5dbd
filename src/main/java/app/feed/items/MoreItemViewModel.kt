/*
 * A single "more" row; every instance has the same constant stable id.
 */
package app.feed.items

import adapter.BindingModelListAdapter

class MoreItemViewModel(val onMoreClick: () -> Unit) : BindingModelListAdapter.BindingModel<Any> {
    val moreItem = MoreItemViewState(this)

    override fun getModel(): Any = moreItem
    override val stableId: Any get() = "more"
}
