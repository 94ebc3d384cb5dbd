/*
 * Turns a more-button click handler into a list item whose model forwards refresh clicks to it.
 */
package recommend

import recycler.ItemListAdapter
import app.model4.ContentRefreshModel

class MoreButtonItem(
    private val onMoreClick: () -> Unit
) : ItemListAdapter.Item {
    /**
     * A new Object for each item, so its stable id equals only itself and every new MoreButtonItem
     * counts as a different item.
     */
    private val lockKey = Object()

    private val moreAction = object : ContentRefreshModel {
        override fun onRefreshClick() = onMoreClick()
    }

    override fun getModel(): Any = moreAction

    override fun getStableId(): Any = lockKey
}
