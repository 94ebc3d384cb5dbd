/*
 * Turns each list of StoryEntity from upstream into a list of StoryData. A wrapper collector
 * converts every element with toData before passing the list downstream.
 */
package app.story.repository

import app.story.model.StoryData
import co.dalleno.story.data.source.local.database.model.StoryEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProfileStoriesFlow(
    private val upstream: Flow<List<StoryEntity>>
) : Flow<List<StoryData>> {
    override suspend fun collect(collector: FlowCollector<List<StoryData>>) {
        upstream.collect(ProfileStoriesCollector(collector))
    }
    class ProfileStoriesCollector(
        private val collector: FlowCollector<List<StoryData>>
    ) : FlowCollector<List<StoryEntity>> {
        override suspend fun emit(value: List<StoryEntity>) {
            // The element order is kept. An empty upstream list is still emitted as an empty list.
            val storyDataList = value.map { it.toData() }
            collector.emit(storyDataList)
        }
    }
}
