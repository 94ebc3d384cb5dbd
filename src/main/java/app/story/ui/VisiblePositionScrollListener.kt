/*
 * When the visible range of a list changes, posts a PageIndicatorUpdater to the label view, so the
 * update runs on the UI thread after the current callback returns. Only the last visible position
 * is passed on, and 0 is given to the base listener.
 */
package app.story.ui

import androidx.recyclerview.widget.RecyclerView
import app.recycler.scroll.VisibleRangeScrollListener
import app.ui.binding2.DetailScreenBinding

class VisiblePositionScrollListener(
    val binding: DetailScreenBinding,
    val onCurrentVisiblePosition: (position: Int) -> Unit
) : VisibleRangeScrollListener(0) {
    override fun onVisibleRangeChanged(recyclerView: RecyclerView, firstVisiblePosition: Int, lastVisiblePosition: Int) {
        binding.label.post(PageIndicatorUpdater(lastVisiblePosition, recyclerView, this))
    }
}
