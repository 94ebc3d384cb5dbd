/*
 * Keeps the feed list's binding accessor, adapters and scroll listeners together, and offers a
 * static helper that finds the visible row whose vertical center is nearest the middle of the root
 * view. The helper takes the visible range from a LinearLayoutManager, measures the center of each
 * laid-out child in that range, and passes the closest position to the view event receiver's
 * onFocusViewChanged.
 */
package app.feed.recommend

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import feed.recommend.RecommendAdapter
import listener.FeedListListener
import app.following.feed.FollowingFeedAdapter
import app.recycler.scroll.VisibleItemImpressionTracker
import app.recycler.scroll.VisibleRangeScrollListener
import app.binding8.RefreshListBinding
import kotlin.math.abs

/**
 * フィード領域の可視性制御
 */
class FeedVisibilityController(
    val requireBinding: () -> RefreshListBinding,
    val feedAdapter: FollowingFeedAdapter,
    val fixedCategoryTabAdapter: RecommendAdapter,
    val onFeedListLastVisibleListener: RecyclerView.OnScrollListener,
    val viewEventReceiver: FeedListListener,
    val onFeedVisibleItemPositionChangeListener: VisibleRangeScrollListener,
    val onVisibleItemPositionWatchListener: VisibleItemImpressionTracker<*>
) {

    companion object {

        /**
         * 画面の縦方向の中央に最も近いアイテムの位置を通知する
         */
        fun selectCenterItem(controller: FeedVisibilityController, view: RecyclerView) {
            // For any other layout manager, or none at all, the range is just position -1.
            val range = when (val layoutManager = view.layoutManager) {
                is LinearLayoutManager -> layoutManager.run {
                    IntRange(
                        findFirstVisibleItemPosition(),
                        findLastVisibleItemPosition()
                    )
                }

                else -> IntRange(-1, -1)
            }
            val itemPositionWithCenterAxisList = mutableListOf<Pair<Int, Int>>()
            val centerYAxis = view.rootView.height * .5f
            for (itemPosition in range.first..range.last) {
                // Positions in the range that have no attached view are skipped, so they can never
                // be chosen.
                val view = view.layoutManager?.findViewByPosition(itemPosition) ?: continue
                // Center from the view's own bounds with integer halving, e.g. bottom 900 and
                // height 301 give 900 - 150 = 750.
                val centerViewYAxis = view.bottom - view.height / 2
                itemPositionWithCenterAxisList += Pair(itemPosition, centerViewYAxis)
            }
            // With an empty list no callback is made; on a tie the first, upper position wins.
            // E.g. with a middle of 960 and centers 750 and 1100, the distances are 210 and 140,
            // so the second item is reported.
            itemPositionWithCenterAxisList
                .minByOrNull { abs(it.second - centerYAxis) }
                ?.let { result ->
                    controller.viewEventReceiver.onFocusViewChanged(result.first)
                }
        }
    }
}
