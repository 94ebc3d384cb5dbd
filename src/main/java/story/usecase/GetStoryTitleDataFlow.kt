/*
 * Adapts a flow of story title data into a flow of title domain objects, mapping each item through
 * the companion's fromData as it is emitted. Each collect call collects the upstream again, with
 * no buffering or caching between calls.
 */
package story.usecase

import app.story.domain.StoryTitleDomain as StoryTitle
import app.story.domain.StoryTitleDomain.Companion as StoryTitleMapper
import app.story.model.StoryTitleData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetStoryTitleDataFlow(
    private val upstream: Flow<StoryTitleData>
) : Flow<StoryTitle> {

    override suspend fun collect(collector: FlowCollector<StoryTitle>) {
        upstream.collect(StoryTitleDataCollector(collector))
    }

    private class StoryTitleDataCollector(
        private val collector: FlowCollector<StoryTitle>
    ) : FlowCollector<StoryTitleData> {

        override suspend fun emit(value: StoryTitleData) {
            collector.emit(StoryTitleMapper.fromData(value))
        }
    }
}
