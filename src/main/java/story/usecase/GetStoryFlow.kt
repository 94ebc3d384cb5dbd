/*
 * Wraps a flow of story data so that each emitted item becomes a domain model as it passes
 * through. Each collect call starts a new collection of the upstream and forwards every mapped
 * item downstream in order.
 */
package story.usecase

import app.story.domain.StoryDomain
import app.story.domain.StoryDomain.StoryDomainMapper
import app.story.model.StoryData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetStoryFlow(
    private val upstream: Flow<StoryData>
) : Flow<StoryDomain> {

    override suspend fun collect(collector: FlowCollector<StoryDomain>) {
        upstream.collect(GetStoryFlowCollector(collector))
    }

    private class GetStoryFlowCollector(
        private val collector: FlowCollector<StoryDomain>
    ) : FlowCollector<StoryData> {

        /**
         * This runs inside the upstream's collection, so an exception from the mapper ends the
         * upstream collection and reaches the caller of collect.
         */
        override suspend fun emit(value: StoryData) {
            collector.emit(StoryDomainMapper.fromData(value))
        }
    }
}
