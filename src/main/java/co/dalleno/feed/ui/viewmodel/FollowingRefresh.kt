/*
 * For the FOLLOWING feed only, emits a refresh trigger of 0 once the following entry has no users
 * left.
 */
package co.dalleno.feed.ui.viewmodel

import app.feed.entry.FeedEntry
import yg.FeedType

internal class FollowingRefresh(
    private val receiver: FeedListViewModel,
) : suspend (
    List<FeedEntry>,
) -> Unit {
    override suspend fun invoke(p1: List<FeedEntry>) {
        // Nothing to do while the following entry still lists users
        if (p1.filterIsInstance<FeedEntry.FollowingEntry>().firstOrNull()
                ?.followingUsers?.isEmpty() == false
        ) return
        // A missing following entry also gets past the first check, because null is not equal to
        // false.
        if (receiver.feedType != FeedType.FOLLOWING) return
        receiver.refreshTrigger.emit(0L)
    }
}
