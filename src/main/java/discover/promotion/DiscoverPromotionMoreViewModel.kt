package discover.promotion

import adapter.BindingModelListAdapter

data class DiscoverPromotionMoreViewModel(
    val onMoreClicked: FeedUrlAction,
) : BindingModelListAdapter.BindingModel {
    /**
     * Constant id, so a list can hold at most one such item without stable-id clashes.
     */
    override val stableId: Any = "PromotionMoreItem"
    override val model: Any get() = item
    val item = InvokeAction(this)
}
