package app.feed.usecase

import feed.repository.FeedRepository

/**
 * 使用 FeedRepository 的用例
 */
 class RepositoryUserR(
    val repository: FeedRepository
)
