/*
 * Turns a flow of MoreListEntity into a flow of StoryTitleData. A wrapper collector converts each
 * upstream item with StoryTitleData.fromMoreListEntity and emits it downstream in arrival order.
 */
package app.story.repository

import app.story.model.StoryTitleData
import co.dalleno.story.data.source.local.database.model.MoreListEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StoryTitleDataFlow(
    private val upstream: Flow<MoreListEntity>
) : Flow<StoryTitleData> {
    override suspend fun collect(collector: FlowCollector<StoryTitleData>) {
        upstream.collect(StoryTitleDataCollector(collector))
    }
    class StoryTitleDataCollector(
        private val collector: FlowCollector<StoryTitleData>
    ) : FlowCollector<MoreListEntity> {
        /**
         * Conversion and emission run on the collecting coroutine, one item at a time.
         */
        override suspend fun emit(value: MoreListEntity) {
            val storyTitleData = StoryTitleData.fromMoreListEntity(value)
            collector.emit(storyTitleData)
        }
    }
}
