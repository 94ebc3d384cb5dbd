/*
 * Tracks photo swipes inside a story entry. Each entry's last seen image index is kept in the view
 * model's feedIndexMap, and a change of index produces a swipe log with a direction, sent on the
 * view model scope.
 */
package co.dalleno.feed.ui.following.viewmodel

import analytics.AnalyticsEvent
import androidx.lifecycle.viewModelScope
import app.domain.entry.StoryEntryDomain
import app.convert.orZero
import kotlinx.coroutines.launch

class StoryImageVisibleChange(
    private val viewModel: RallaVexListViewModel,
    private val storyEntry: StoryEntryDomain,
    private val index: Int,
    private val position: Int,
    private val sectionId: String
) {
    operator fun invoke() {
        // An entry not yet in the map counts as index 0, so showing its first image logs nothing.
        val currentIndex = viewModel.feedIndexMap[storyEntry.entryId].orZero()
        if (currentIndex == index) return

        // Moving to a higher index, such as from 0 to 2, is logged as LEFT; moving back to a lower
        // one is logged as RIGHT.
        val direction = if (index > currentIndex) {
            AnalyticsEvent.Direction2.LEFT
        } else {
            AnalyticsEvent.Direction2.RIGHT
        }

        // The map is updated before the log is launched, so a repeated call with the same index
        // returns early at the check above.
        viewModel.feedIndexMap[storyEntry.entryId] = index

        val log = AnalyticsEvent(
            direction = direction,
            productPosition = position,
            promotionPosition = "following",
            productDescription = storyEntry.entryId
        )
        // Any error from sendSwipeLog goes to the view model's shared exception handler.
        viewModel.viewModelScope.launch(viewModel.exceptionHandler) {
            viewModel.sendSwipeLog(
                sectionId = sectionId,
                type = "photo",
                log = log
            )
        }
    }
}
