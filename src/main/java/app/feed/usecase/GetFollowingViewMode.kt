package app.feed.usecase

import feed.repository.FeedRepository

/**
 * 獲取 Following 展示模式的用例
 */
 class GetFollowingViewMode(
    val repository: FeedRepository
)
