package feed.cache

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The following feed's selected view mode, held in memory for the process: FeedRepository.resetFeed
 * sets it and observeFeedUpdates exposes it; null until a mode is first set.
 */
class FeedFollowingViewModeCache {
    val viewMode: MutableStateFlow<String?> = MutableStateFlow(null)
}
