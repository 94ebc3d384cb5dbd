package app.feed.usecase

import app.convert2.MessageMapper
import feed.repository.FeedRepository

/**
 * 獲取 Recommend Feed 的用例
 */
class GetRecommendFeed(
    val repository: FeedRepository,
    val mapper: MessageMapper
)
