/*
 * Turns a flow of MoreListEntity into a flow of StoryTitleData. Collection wraps the downstream
 * collector so that each upstream item is converted with StoryTitleData.fromMoreListEntity and
 * passed on in the same order.
 */
package app.story.repository

import app.story.model.StoryTitleData
import co.dalleno.story.data.source.local.database.model.MoreListEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HashtagStoryTitleFlow(
    private val upstream: Flow<MoreListEntity>
) : Flow<StoryTitleData> {
    /**
     * Each call starts its own upstream collection with a fresh wrapper collector.
     */
    override suspend fun collect(collector: FlowCollector<StoryTitleData>) {
        upstream.collect(HashtagStoryTitleCollector(collector))
    }
    class HashtagStoryTitleCollector(
        private val collector: FlowCollector<StoryTitleData>
    ) : FlowCollector<MoreListEntity> {
        override suspend fun emit(value: MoreListEntity) {
            val storyTitleData = StoryTitleData.fromMoreListEntity(value)
            collector.emit(storyTitleData)
        }
    }
}
