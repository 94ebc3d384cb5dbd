package app.feed.usecase

import app.feed.entry.StoryEntryData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns a flow of story entries into a flow of the sizes of their productIdList, widened to Long.
 * A value of another type throws ClassCastException.
 */
class FeedItemCountFlow(val upstream: Flow<StoryEntryData>) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        this.upstream.collect(Collector(collector))
    }

    class Collector<T>(private val downstream: FlowCollector<Long>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            downstream.emit((value as StoryEntryData).productIdList.size.toLong())
        }
    }
}
