/*
 * Wraps the repository flow for the given keys so that its lists map through this use case's
 * mapper.
 */
package app.feed.usecase

import app.convert2.MessageMapper
import app.domain.entry.FeedEntryDomain
import feed.repository.FeedRepository
import kotlinx.coroutines.flow.Flow

/**
 * 獲取 Following Feed 的用例
 */
 class GetFollowingFeed(
    val repository: FeedRepository,
    val mapper: MessageMapper
) {
    /**
     * Null keys pass to the repository unchanged.
     */
    operator fun invoke(feedKey: String?, viewModeKey: String?): Flow<List<FeedEntryDomain>> =
        FollowingFeedFlow(repository.createFeedKey(feedKey, viewModeKey), this)
}
