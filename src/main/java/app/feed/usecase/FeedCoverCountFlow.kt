package app.feed.usecase

import app.feed.entry.ShortsEntryData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns a flow of shorts entries into a flow of 0 or 1: 1 when activatedProduct is set and 0 when
 * it is null. A value of another type throws ClassCastException.
 */
class FeedCoverCountFlow(val upstream: Flow<ShortsEntryData>) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        this.upstream.collect(Collector(collector))
    }

    class Collector<T>(private val downstream: FlowCollector<Long>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            downstream.emit(if ((value as ShortsEntryData).activatedProduct == null) 0L else 1L)
        }
    }
}
