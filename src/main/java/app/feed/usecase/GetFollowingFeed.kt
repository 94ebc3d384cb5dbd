package app.feed.usecase

import app.convert2.MessageMapper
import feed.repository.FeedRepository

/**
 * 獲取 Following Feed 的用例
 */
 class GetFollowingFeed(
    val repository: FeedRepository,
    val mapper: MessageMapper
)
