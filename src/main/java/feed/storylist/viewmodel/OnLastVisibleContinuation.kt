package feed.storylist.viewmodel

/**
 * 滑动到最后显示时，加载更多
 */
suspend fun FeedStoryListViewModel.onStoryListLastVisible() {
  // Appends older stories: latest = false pages backward, limit null leaves page size to the feed.
  feed.loadFollowingFeed("STORY", null, false)
}
