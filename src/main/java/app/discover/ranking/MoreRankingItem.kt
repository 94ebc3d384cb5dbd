/*
 * Wraps a more-button callback as a list binding model whose stable id is the same constant for
 * every instance. Clicks reach the callback through MoreClickHandler.onClick.
 */
package app.discover.ranking

import adapter.BindingModelListAdapter.BindingModel
import app.ui.contract.ClickHandler

class MoreRankingItem(
    onMoreClicked: () -> Unit,
) : BindingModel<MoreRankingItem.MoreClickHandler> {
    override val stableId: Any get() = "MoreRankingItem"

    override fun getModel(): MoreClickHandler = onMoreClicked

    val onMoreClicked = MoreClickHandler(onMoreClicked)

    class MoreClickHandler(
        val onMoreClicked: () -> Unit,
    ) : ClickHandler {
        override fun onClick() = onMoreClicked()
    }

}
