/*
 * Picks the repository call by isLiked: true sends likeCount and storyId to refreshFeedPage, false
 * sends them to loadFeedPage.
 */
package app.feed.usecase

import feed.repository.FeedRepository

/**
 * 對 Story 按讚或取消按讚的用例，並更新本地的按讚數
 */
class UpdateLikeStory(
    val repository: FeedRepository
) {
    suspend operator fun invoke(likeCount: Int, storyId: String, isLiked: Boolean) {
        if (isLiked) {
            repository.refreshFeedPage(likeCount, storyId)
        } else {
            repository.loadFeedPage(likeCount, storyId)
        }
    }
}
