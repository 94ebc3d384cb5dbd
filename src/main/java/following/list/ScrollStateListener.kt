/*
 * Saves a nested list's layout state each time scrolling comes to rest, keyed by the outer
 * holder's current adapter position.
 */
package following.list

import androidx.recyclerview.widget.RecyclerView

class ScrollStateListener(val holder: FollowingViewHolder) : RecyclerView.OnScrollListener() {
  override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
    super.onScrollStateChanged(recyclerView, newState)

    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
      // With no layout manager, null is passed as the state.
      holder.onSaveLayoutState.invoke(holder.absoluteAdapterPosition, recyclerView.layoutManager?.onSaveInstanceState())
    }
  }
}
