/*
 * Adapts a flow of MoreListEntity into a flow of StoryTitleData. Collection goes through a wrapper
 * collector that converts every upstream item with StoryTitleData.fromMoreListEntity and forwards
 * it without buffering.
 */
package app.story.repository

import app.story.model.StoryTitleData
import co.dalleno.story.data.source.local.database.model.MoreListEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SuggestionsTitleDataFlow(
    private val upstream: Flow<MoreListEntity>
) : Flow<StoryTitleData> {
    override suspend fun collect(collector: FlowCollector<StoryTitleData>) {
        upstream.collect(SuggestionsTitleDataCollector(collector))
    }
    class SuggestionsTitleDataCollector(
        private val collector: FlowCollector<StoryTitleData>
    ) : FlowCollector<MoreListEntity> {
        /**
         * The downstream emit suspends this call, so upstream waits until each converted item is
         * handled.
         */
        override suspend fun emit(value: MoreListEntity) {
            val storyTitleData = StoryTitleData.fromMoreListEntity(value)
            collector.emit(storyTitleData)
        }
    }
}
