/*
 * Passes the nullable feedId and isFirst straight to the repository's loadRecommendFeed.
 */
package app.feed.usecase

import feed.repository.FeedRepository

/**
 * 載入 Recommend Feed 的用例；isFirst 時從第一頁重新載入
 */
class LoadRecommendFeed(
    val repository: FeedRepository
) {
    suspend operator fun invoke(feedId: Long?, isFirst: Boolean) {
        repository.loadRecommendFeed(feedId, isFirst)
    }
}
