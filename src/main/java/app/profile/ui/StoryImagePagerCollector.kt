/*
 * Reports pager page changes: collect suspends while watching currentPage and calls onPageChange
 * once per change with its direction.
 */
package app.profile.ui

import androidx.compose.runtime.snapshotFlow
import androidx.compose.foundation.pager.PagerState
import analytics.AnalyticsEvent.Direction

class StoryImagePagerCollector(
    private val pagerState: PagerState,
    private val onPageChange: (Direction, Int) -> Unit
) {
    suspend fun collect() {
        var currentPage = pagerState.currentPage
        snapshotFlow { pagerState.currentPage }
            .collect {
                if (it != currentPage) {
                    // Passes the page being left, so moving from 2 to 3 reports RIGHT with 2.
                    onPageChange(
                        if (it > currentPage) Direction.RIGHT
                        else Direction.LEFT,
                        currentPage
                    )
                    currentPage = it
                }
            }
    }
}
