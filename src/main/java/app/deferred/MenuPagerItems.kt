/*
 * Pager UI model for a MenuListHolder. With no bottom menus it shows the top items alone.
 * Otherwise it interleaves top and bottom items in pairs. Both range callbacks store the first and
 * last pager positions in the holder's SavedStateHandle, which feeds the holder's visible-range
 * stream. They then report the last visible index per row through onVisibleLastPosition.
 */
package app.deferred

import list.ItemAdapter
import ui.MenuPagerUiModel

class MenuPagerItems(private val holder: MenuListHolder) : MenuPagerUiModel {
    override val hasNoItems: Boolean = holder.bottomItems.isEmpty()
    override val items: List<ItemAdapter.Item<*>>

    init {
        items = if (hasNoItems) {
            holder.videoItems
        } else {
            // Interleaves the top and bottom rows, filling gaps with empty items
            val ret = ArrayList<ItemAdapter.Item<*>>()
            val bottomItems = holder.bottomItems
            // For example, with 3 top items and 1 bottom item, maxIndex is 2 and the items are v0,
            // b0, v1, Empty, v2, Empty.
            val maxIndex = maxOf(holder.videoItems.size, bottomItems.size) - 1
            for (index in 0..maxIndex) {
                ret.add(holder.videoItems.getOrNull(index) ?: MenuEmptyItem)
                ret.add(bottomItems.getOrNull(index) ?: MenuEmptyItem)
            }
            ret
        }
    }

    /**
     * Used for the interleaved two-row layout.
     */
    override fun onRangeSelectedForward(positionRange: IntRange) {
        val holder = this.holder
        val savedStateHandle = holder.savedStateHandle
        val key = holder.menuList.viewId + "getItemChangedPositionKey"
        val last = positionRange.last
        savedStateHandle[key] = listOf(positionRange.first, last)
        // Two rows share one pager, so each row holds half of the positions
        val half = last / 2
        // For example, a range of 2..5 gives half 2, so top becomes min(2, 2) = 2 for 3 top items
        // and bottom becomes min(2, 0) = 0 for 1 bottom item.
        val topPosition = half.coerceAtMost(holder.videoItems.size - 1)
        val bottomPosition = half.coerceAtMost(holder.bottomItems.size - 1)
        holder.onVisibleLastPosition(MenuListHolder.VisiblePosition(topPosition, bottomPosition))
    }

    /**
     * Single-row case. The pager position is the top index itself, and -1 marks that there is no
     * bottom row.
     */
    override fun onRangeSelected(positionRange: IntRange) {
        val holder = this.holder
        val savedStateHandle = holder.savedStateHandle
        val key = holder.menuList.viewId + "getItemChangedPositionKey"
        val last = positionRange.last
        savedStateHandle[key] = listOf(positionRange.first, last)
        val topPosition = last.coerceAtMost(holder.videoItems.size - 1)
        holder.onVisibleLastPosition(MenuListHolder.VisiblePosition(topPosition, -1))
    }
}
