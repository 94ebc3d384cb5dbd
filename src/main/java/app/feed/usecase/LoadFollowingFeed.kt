/*
 * Passes feedKey, viewModeKey and isFirst unchanged to the repository's loadContentFeed; either
 * key may be null.
 */
package app.feed.usecase

import feed.repository.FeedRepository

/**
 * 載入 Following Feed 的用例；isFirst 時從第一頁重新載入
 */
class LoadFollowingFeed(
    val repository: FeedRepository
) {
    suspend operator fun invoke(feedKey: String?, viewModeKey: String?, isFirst: Boolean) {
        repository.loadContentFeed(feedKey, viewModeKey, isFirst)
    }
}
