/*
 * Scroll listener that checks each time scrolling settles to idle with a LinearLayoutManager. If
 * the first visible position is 0, it forwards the event to the ItemHolder source through
 * onItemScrolled with position 0.
 */
package app.recycler.scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import recyclerbinding.ItemHolder

open class ScrollToTopListener : RecyclerView.OnScrollListener() {

    final override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is LinearLayoutManager) {
                val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                // The first visible position counts partly visible items, so any part of item 0 on
                // screen qualifies. The cast below requires the instance to also be an ItemHolder,
                // or it throws ClassCastException.
                if (firstVisiblePosition == 0) {
                    // Forwards the top-reached event to the holder's listener.
                    (this as ItemHolder).source.onItemScrolled(recyclerView, 0)
                }
            }
        }
    }
}
