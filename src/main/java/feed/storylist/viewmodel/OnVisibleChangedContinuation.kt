/*
 * Logs an analytics event for each story that becomes visible for the first time. This happens
 * only in Content2 state with stories. A story is reported only while storyCache holds true for
 * its id, and that entry is then set to false so it is not reported again.
 */
package feed.storylist.viewmodel

import analytics.AnalyticsEvent
import analytics.LogEvent
import story.ui2.StoryState
import app.util.BooleanUtils

/**
 * 滑动内容到可见区域：
 * 记录本次可见区域内首次显示的故事，并上报可见故事埋点
 */
suspend fun FeedStoryListViewModel.onStoryListVisibleChanged(maxItemIndex: Int) {
  val state = state.value
  if (state !is StoryState.Content2) {
    return
  }
  val stories = state.stories
  if (stories.isEmpty()) {
    return
  }
  val displayed = mutableListOf<String>()
  // 收集最大位置之前的所有故事卡片ID
  // 只收集第一次成为可见的卡片
  if (maxItemIndex >= 0) {
    for (index in 0..maxItemIndex) {
      // Past the list end the walk stops; for example, maxItemIndex 9 with 4 stories checks
      // indices 0 to 3.
      val item = stories.getOrNull(index) ?: break
      if (BooleanUtils.isTrue(storyCache[item.feed.storyId])) {
        val storyId = item.feed.storyId
        // 标记卡片为已上报
        storyCache[storyId] = false
        displayed += storyId
        // 上报可见故事事件
        val tag = if (item.feed.tags.isNotEmpty()) "story.has_tag" else null
        eventLogger.log(
          LogEvent(
            scene = "story_following",
            page = "list",
            module = "story",
            event = AnalyticsEvent(
              index = index,
              extra = tag,
              itemCode = storyId
            )
          )
        )
      }
    }
  }
  // 设置新的可见区域故事信息
  this@onStoryListVisibleChanged.setDisplayedStories.update(displayed.toList())
}
