/*
 * Scroll listener that checks each time scrolling settles to idle with a LinearLayoutManager. If
 * the last visible position equals the adapter's last index, it calls onReachedEnd with that
 * index. Subclasses react by overriding onReachedEnd, since the state handler is final; other
 * layout managers never trigger it.
 */
package app.recycler.scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class ScrollToBottomListener : RecyclerView.OnScrollListener() {

    /**
     * Called when the list is scrolled to the bottom and the scroll state is idle.
     */
    open fun onReachedEnd(recyclerView: RecyclerView, position: Int) {
    }

    final override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is LinearLayoutManager) {
                val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                // findLastVisibleItemPosition counts partly visible items, so a sliver of the last
                // item is enough. With an empty list, both sides are -1 (NO_POSITION), and
                // onReachedEnd receives -1.
                if (lastVisiblePosition == layoutManager.itemCount - 1) {
                    onReachedEnd(recyclerView, layoutManager.itemCount - 1)
                }
            }
        }
    }
}
