/*
 * Logs a one-time analytics event for each story visible up to a position, then reports those
 * story ids to storyUpdater.
 */
package hashtag.story.coroutine

import app.story.state2.StoryState
import co.dalleno.story.ui.hashtag.viewmodel.HashtagStoryListViewModel
import analytics.AnalyticsEvent
import analytics.LogEvent
import app.util.isTrue
internal suspend fun HashtagStoryListViewModel.onStoryListVisibleChanged(position: Int) {
    // Stops without updating when the state is not Content2 or holds no stories.
    val state = stateFlow.value as? StoryState.Content2 ?: return
    val items = state.stories
    if (items.isEmpty()) return

    val stories = mutableListOf<String>()

    // A negative position skips the scan, so update still runs, with an empty list.
    if (position >= 0) {
        var index = 0
        // Walks from index 0 through position inclusive, stopping early at the list's end; e.g.
        // position 2 with five stories checks indexes 0, 1 and 2.
        while (true) {
            val item = items.getOrNull(index) ?: break
            // A story is logged only while its flag reads true; clearing it here keeps later calls
            // from logging the same story again.
            if (sentTagEvents[item.storyId].isTrue()) {
                sentTagEvents[item.storyId] = false
                stories.add(item.storyId)

                logSource.log(
                    event =
                        LogEvent(
                            referrer = "tag_story_list",
                            page = "list",
                            section = "story",
                            analytics =
                                AnalyticsEvent(
                                    screenName = "story_tag:$hashtag",
                                    itemIndex = index,
                                    hasTag = if (item.tags.isNotEmpty()) "story.has_tag" else null,
                                    sn = item.storyId,
                                ),
                        ),
                )
            }

            if (index == position) break
            index++
        }
    }

    // Passes a copy of the ids collected in this call, in list order.
    storyUpdater.update(stories.toList())
}
