/*
 * Blocks the given author's stories through the view model's feed.
 */
package feed.storylist.viewmodel

/**
 * 屏蔽故事
 */
suspend fun FeedStoryListViewModel.onBlockEvent(authorId: String) {
  feed.blockUserStories(authorId = authorId)
}
