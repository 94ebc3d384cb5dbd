/*
 * Adapts a Flow of StoryTitleData into a Flow of StoryTitleDomain. It wraps the downstream
 * collector so each upstream value is converted by the companion's fromData before it is passed
 * on.
 */
package story.usecase

import app.story.domain.StoryTitleDomain as StoryTitle
import app.story.model.StoryTitleData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StoryDetailFlow(
    private val flow: Flow<StoryTitleData>
) : Flow<StoryTitle> {
    /**
     * Nothing is shared between calls, so each collect collects the source flow again from
     * scratch.
     */
    override suspend fun collect(collector: FlowCollector<StoryTitle>) {
        flow.collect(
            StoryDetailFlowCollector(
                collector = collector
            )
        )
    }

    private class StoryDetailFlowCollector(
        private val collector: FlowCollector<StoryTitle>
    ) : FlowCollector<StoryTitleData> {
        private val mapper: StoryTitle.Companion = StoryTitle

        override suspend fun emit(value: StoryTitleData) {
            collector.emit(mapper.fromData(value))
        }
    }
}
