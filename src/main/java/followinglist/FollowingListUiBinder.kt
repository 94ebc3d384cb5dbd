package followinglist

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.following.feed.FollowingFeedAdapter
import app.recycler.scroll.VisibleItemImpressionTracker
import app.recycler.scroll.VisibleRangeScrollListener
import databinding.FeedFollowingListBinding
import listener.FeedListListener
import kotlin.math.abs

/**
 * The following list's adapter and scroll listeners, held for the fragment's list setup; also the
 * span owner of its grid (`ViewTypeSpanSizeLookup` reads [adapter]).
 */
class FollowingListUiBinder(
    val requireBinding: () -> FeedFollowingListBinding,
    @JvmField val adapter: FollowingFeedAdapter,
    val onFeedListLastVisibleListener: RecyclerView.OnScrollListener,
    val viewEventReceiver: FeedListListener,
    val onFeedVisibleItemPositionChangeListener: VisibleRangeScrollListener,
    val onVisibleItemPositionWatchListener: VisibleItemImpressionTracker<*>
) {

    /**
     * Once scrolling settles, reports the row nearest the screen's vertical middle (the row that
     * plays), as the recommend list's controller does.
     */
    val onCenterItemListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState != RecyclerView.SCROLL_STATE_IDLE) return
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            val centerYAxis = recyclerView.rootView.height * .5f
            (layoutManager.findFirstVisibleItemPosition()..layoutManager.findLastVisibleItemPosition())
                .mapNotNull { position ->
                    layoutManager.findViewByPosition(position)?.let { Pair(position, it.bottom - it.height / 2) }
                }
                .minByOrNull { abs(it.second - centerYAxis) }
                ?.let { viewEventReceiver.onFocusViewChanged(it.first) }
        }
    }
}
