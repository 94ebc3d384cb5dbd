/*
 * Passes a nested list's scroll changes to the holder that owns it.
 */
package app.feed.shorts

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollStateListener(val owner: LayoutStateViewHolder) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        // Layout state is saved only when scrolling stops, keyed by absolute adapter position.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            owner.onSaveLayoutState.invoke(owner.absoluteAdapterPosition, recyclerView.layoutManager?.onSaveInstanceState())
        }

        (recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition()?.let {
            owner.viewEventReceiver.onHorizontalShortsVisibleChanged(it)
        }
    }
}
