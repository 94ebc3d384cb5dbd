package app.feed.usecase

import feed.repository.FeedRepository

/**
 * 使用 FeedRepository 的用例
 */
 class RepositoryUserU(
    val repository: FeedRepository
)
