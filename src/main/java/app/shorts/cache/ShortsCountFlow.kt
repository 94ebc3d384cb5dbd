/*
 * Narrows a shared flow of string-to-count maps to one key's count: collect wraps the downstream
 * collector so every map emitted becomes a single lookup.
 */
package app.shorts.cache

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

internal class ShortsCountFlow(
    private val source: MutableSharedFlow<Map<String, Long>>,
    private val key: String,
) : Flow<Long> {

    override suspend fun collect(collector: FlowCollector<Long>) {
        source.collect(ShortsCountCollector(collector, key))
    }

    class ShortsCountCollector(
        private val collector: FlowCollector<Long>,
        private val key: String,
    ) : FlowCollector<Map<String, Long>> {
        override suspend fun emit(value: Map<String, Long>) {
            // Missing keys give 0; with {a=3}, key b emits 0.
            collector.emit(value.getOrDefault(key, 0L))
        }
    }
}
