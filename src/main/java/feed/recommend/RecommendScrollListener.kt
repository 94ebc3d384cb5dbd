/*
 * Forwards the inner list's saved layout manager state to its shelf holder's callback, keyed by
 * that holder's absolute adapter position.
 */
package feed.recommend

import androidx.recyclerview.widget.RecyclerView

// Saves the inner list's layout state once scrolling stops.
class RecommendScrollListener(owner: ShelfViewHolder) : RecyclerView.OnScrollListener() {
  val owner: ShelfViewHolder

  init {
    this.owner = owner
  }

  override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
    super.onScrollStateChanged(recyclerView, newState)
    // Dragging and settling states are ignored, and the saved state is null when no layout manager
    // is attached.
    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
      owner.onSaveLayoutState.invoke(
        owner.absoluteAdapterPosition,
        recyclerView.layoutManager?.onSaveInstanceState()
      )
    }
  }
}
