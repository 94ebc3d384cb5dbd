/*
 * Logs a list impression for each story newly shown in the detail list. The ids of those stories
 * are then handed to storyDisplayRepository.
 */
package story.ui

import analytics.AnalyticsEvent
import app.analytics.model.AnalyticsLogEvent
import app.story.state.StoryState
import co.dalleno.story.ui.detail.viewmodel.StoryDetailViewModel

private suspend fun StoryDetailViewModel.onStoryListVisibleChanged(lastVisibleItemIndex: Int) {
    val uiState = uiState.value as? StoryState.ContentState ?: return
    val items = uiState.stories
    if (items.isEmpty()) {
        return
    }

    val newDisplayed = mutableListOf<String>()
    // Index 0 is the detail story, so the scan starts at 1 and list_position is index - 1. An
    // index past the end stops the loop, and a lastVisibleItemIndex below 1 logs nothing.
    for (index in 1..lastVisibleItemIndex) {
        val item = items.getOrNull(index) ?: break
        val features = mutableListOf<String>()
        if (item.story.tags.isNotEmpty()) features += "story.has_tag"
        if (item.story.reservation != null) features += "has_reservation"

        // Only ids cached as true are logged, and ids missing from the cache are skipped. Setting
        // the entry to false keeps the same story from being logged again on later visibility
        // changes.
        val cached = itemPositionsCache[item.story.storyId]
        if (cached == true) {
            itemPositionsCache[item.story.storyId] = false
            newDisplayed += item.story.storyId

            gripLogger.log(
                AnalyticsLogEvent(
                    "story",
                    "list",
                    "story",
                    AnalyticsEvent(
                        list_position = index - 1,
                        post_id = item.story.storyId,
                        user_id = item.story.user.id,
                        detail_story_id = storyId,
                        feature = features.takeIf { it.isNotEmpty() }?.joinToString(separator = ","),
                    ),
                ),
            )
        }
    }

    // This runs even when nothing new was shown, in which case it passes an empty list.
    storyDisplayRepository.setDisplayedStories(newDisplayed.toList())
}
