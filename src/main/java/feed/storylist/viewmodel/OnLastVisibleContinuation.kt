package feed.storylist.viewmodel

/**
 * 滑动到最后显示时，加载更多
 */
suspend fun FeedStoryListViewModel.onStoryListLastVisible() {
  // Appends the next page of the following feed's stories: no view mode, not a refresh.
  feed.loadFollowingFeed("STORY", null, false)
}
