/*
 * Adapts a flow of StoryEntity into a flow of StoryData. Collecting it collects upstream through a
 * wrapper that converts each entity with toData and emits it at once, so there is one emission per
 * entity.
 */
package app.story.repository

import app.story.model.StoryData
import co.dalleno.story.data.source.local.database.model.StoryEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StoryFlow(
    private val upstream: Flow<StoryEntity>
) : Flow<StoryData> {
    override suspend fun collect(collector: FlowCollector<StoryData>) {
        upstream.collect(StoryFlowCollector(collector))
    }
    class StoryFlowCollector(
        private val collector: FlowCollector<StoryData>
    ) : FlowCollector<StoryEntity> {
        override suspend fun emit(value: StoryEntity) {
            val storyData = value.toData()
            collector.emit(storyData)
        }
    }
}
