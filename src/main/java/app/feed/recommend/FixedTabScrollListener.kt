/*
 * Scroll listener that shows the binding's second recycler once the feed has reached or passed the
 * adapter's absolutePosition, and hides it otherwise. It reports the centered item through
 * selectCenterItem both when scrolling settles to idle and on scroll callbacks that arrive while
 * the list is already idle.
 */
package app.feed.recommend

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import app.following.feed.FollowingFeedAdapter

class FixedTabScrollListener(
    val controller: FeedVisibilityController,
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return

        FeedVisibilityController.selectCenterItem(
            controller = controller,
            view = recyclerView
        )
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val adapter = recyclerView.adapter
        // Only a FollowingFeedAdapter has the absolutePosition this listener keys on.
        if (adapter !is FollowingFeedAdapter) return

        // A null absolutePosition leaves the tab visibility and the focus report untouched.
        adapter.absolutePosition?.let { position ->
            val layoutManager = recyclerView.layoutManager
            // -1 for non-linear managers makes the tab GONE for any non-negative position.
            val firstVisibleItemPosition = when (layoutManager) {
                is LinearLayoutManager -> layoutManager.findFirstVisibleItemPosition()
                else -> -1
            }

            // E.g. with absolutePosition 3, a first visible item of 5 shows the tab and a first
            // visible item of 2 hides it.
            controller.requireBinding().secondRecycler.visibility = when {
                (position <= firstVisibleItemPosition) -> View.VISIBLE
                else -> View.GONE
            }

            // While dragging or settling the center pick is skipped, because onScrollStateChanged
            // runs it when the list comes to rest.
            if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) return

            FeedVisibilityController.selectCenterItem(
                controller = controller,
                view = recyclerView
            )
        }
    }
}
