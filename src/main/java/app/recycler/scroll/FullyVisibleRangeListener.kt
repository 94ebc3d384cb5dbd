/*
 * Variant of VisibleRangeScrollListener that counts only items shown in full. Both position
 * lookups ask a LinearLayoutManager for its completely visible first and last positions. They give
 * NO_POSITION when there is no layout manager or it is another kind. The lookups are final, so
 * subclasses supply only onVisibleRangeChanged.
 */
package app.recycler.scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class FullyVisibleRangeListener(scrollMode: Int) : VisibleRangeScrollListener(scrollMode) {

    final override fun findFirstVisiblePosition(recyclerView: RecyclerView): Int {
        val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
        if (layoutManager is LinearLayoutManager) {
            // This can be NO_POSITION even for a non-empty list, for instance when a single item
            // is taller than the list.
            return layoutManager.findFirstCompletelyVisibleItemPosition()
        }
        return RecyclerView.NO_POSITION
    }

    final override fun findLastVisiblePosition(recyclerView: RecyclerView): Int {
        val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
        if (layoutManager is LinearLayoutManager) {
            return layoutManager.findLastCompletelyVisibleItemPosition()
        }
        return RecyclerView.NO_POSITION
    }
}
