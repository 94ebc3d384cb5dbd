/*
 * Passes userId to the repository's clearFeed and suspends until it finishes.
 */
package app.feed.usecase

import feed.repository.FeedRepository

/**
 * 更新本地使用者項目追蹤狀態的用例
 */
class UpdateIsFollowed(
    val repository: FeedRepository
) {
    suspend operator fun invoke(userId: String) {
        repository.clearFeed(userId)
    }
}
