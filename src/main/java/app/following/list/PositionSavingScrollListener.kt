/*
 * Saves the nested list's layout state through its holder when scrolling goes idle, and on every
 * state change tells the feed listener the last visible index.
 */
package app.following.list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class PositionSavingScrollListener(val holder : HorizontalListViewHolder) :
    RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            holder.onSaveLayoutState(holder.absoluteAdapterPosition, recyclerView.layoutManager?.onSaveInstanceState())
        }

        (recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition()?.let { holder.viewEventReceiver.onHorizontalStoryVisibleChanged(it) }
    }
}
