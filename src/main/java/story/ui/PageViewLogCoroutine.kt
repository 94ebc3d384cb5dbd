/*
 * Sends the story page-view analytics event. It suspends until uiState holds a ContentState with
 * at least one story, then reports the features of the first story.
 */
package story.ui

import analytics.AnalyticsEvent
import app.analytics.model.AnalyticsLogEvent
import app.story.state.StoryState
import co.dalleno.story.ui.detail.viewmodel.StoryDetailViewModel
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first

private suspend fun StoryDetailViewModel.sendPageViewLog() {
    // 로그 전송을 위해 StoryState.ContentState에 데이터가 들어올 때까지 대기
    val uiState = uiState.asStateFlow().filterIsInstance<StoryState.ContentState>().first { it.stories.isNotEmpty() }
    // The first item is the detail story, because combineStoryDetail puts it ahead of the
    // suggestions.
    val story = uiState.stories.first()

    // Features are joined with commas, so a tagged story with a reservation gives
    // "story.has_tag,has_reservation". With no features, feature is null rather than an empty
    // string.
    val features = mutableListOf<String>()
    if (story.story.tags.isNotEmpty()) features += "story.has_tag"
    if (story.reservationInfo != null) features += "has_reservation"

    gripLogger.logPageView(
        AnalyticsLogEvent(
            "story",
            properties = AnalyticsEvent(
                detail_story_id = storyId,
                feature = features.takeIf { it.isNotEmpty() }?.joinToString(separator = ","),
            ),
        ),
    )
}
