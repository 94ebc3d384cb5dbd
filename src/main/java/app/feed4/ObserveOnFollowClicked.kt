/*
 * Reads the card position before waiting MOVE_TO_NEXT_DELAY, then moves the pager one page past
 * it.
 */
package app.feed4

import kotlinx.coroutines.delay

class ObserveOnFollowClicked(
    private val viewHolder: FeedValnoLioViewHolder,
) {
    suspend fun observe() {
        val currentPos = viewHolder.valnoLioPositionFlow.value
        delay(FeedValnoLioViewHolder.MOVE_TO_NEXT_DELAY)
        viewHolder.binding.pager.setCurrentItem(currentPos + 1)
    }
}
