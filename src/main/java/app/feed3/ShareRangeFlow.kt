package app.feed3

import kotlinx.coroutines.flow.Flow

/**
 * What the statistics repository (`app.data.ShareApi.fetchShareRange`) answers: the ids of the displayed
 * stories, each time at least the asked number are stored (`getDisplayedStoriesWithBuffer`).
 */
class ShareRangeFlow(storyIds: Flow<List<String>>) : Flow<List<String>> by storyIds
