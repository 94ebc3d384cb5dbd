package app.feed.usecase

import app.convert2.MessageMapper
import app.domain.entry.FeedEntryDomain
import feed.repository.FeedRepository
import kotlinx.coroutines.flow.Flow

/**
 * 獲取 Recommend Feed 的用例
 */
class GetRecommendFeed(
    val repository: FeedRepository,
    val mapper: MessageMapper
) {
    /** The recommend feed of one id, mapped to domain entries on each change. */
    fun getRecommendFeed(feedId: Long): Flow<List<FeedEntryDomain>> =
        RecommendFeedFlow(repository.observeRecommendFeed(feedId), mapper)

    /** Loads a page of the recommend feed; isFirst starts again from the first page. */
    suspend fun load(feedId: Long, isFirst: Boolean) {
        repository.loadRecommendFeed(feedId, isFirst)
    }
}
