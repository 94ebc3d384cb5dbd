package app.feed.usecase

import app.domain.entry.FeedViewMode
import feed.repository.FeedRepository
import kotlinx.coroutines.flow.Flow

/**
 * 獲取 Following 展示模式的用例
 */
 class GetFollowingViewMode(
    val repository: FeedRepository
) {
    /** Null until a mode has been stored. */
    operator fun invoke(): Flow<FeedViewMode?> =
        FollowingViewModeFlow(repository.observeFeedUpdates(), FeedViewMode)
}
