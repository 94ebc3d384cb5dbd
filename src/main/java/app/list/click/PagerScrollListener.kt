package app.list.click

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.DetailScreenBinding

/**
 * Page listener of a story row's image list: when a drag settles, the page now shown goes to
 * the page counter and to [onPageChanged] ([PageIndicatorUpdater]).
 */
class PagerScrollListener(
    @JvmField val binding: DetailScreenBinding,
    @JvmField val onPageChanged: (Int) -> Any?
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val position = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition()
                ?: return
        if (position == RecyclerView.NO_POSITION) return
        recyclerView.post(PageIndicatorUpdater(position, recyclerView, this))
    }
}
