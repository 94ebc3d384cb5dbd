/*
 * Turns a flow of content entries into a flow of their product counts, widened to Long. Collect
 * wraps the downstream collector, and a value that is not ContentEntryData throws
 * ClassCastException.
 */
package app.feed.usecase

import app.feed.entry.ContentEntryData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FeedCountByIdFlow(val upstream: Flow<ContentEntryData>) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        this.upstream.collect(Collector(collector))
    }

    class Collector<T>(private val downstream: FlowCollector<Long>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            downstream.emit((value as ContentEntryData).productCount.toLong())
        }
    }
}
