/*
 * Forwards feedId, contentId and feedType to the repository's saveFeedPosition, suspending until
 * it returns.
 */
package app.feed.usecase

import feed.repository.FeedRepository

/**
 * 將 Feed 標記為不感興趣的用例：通知伺服器並刪除本地項目
 */
class ExceptNotInterestedFeed(
    val repository: FeedRepository
) {
    suspend operator fun invoke(feedId: String, contentId: String, feedType: String) {
        repository.saveFeedPosition(feedId, contentId, feedType)
    }
}
