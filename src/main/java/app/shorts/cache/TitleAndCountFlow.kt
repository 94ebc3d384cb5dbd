/*
 * Narrows a shared flow of maps from string key to title-and-count pairs down to one key's pair;
 * collect wraps the downstream collector so each emitted map becomes one lookup.
 */
package app.shorts.cache

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

internal class TitleAndCountFlow(
    private val source: MutableSharedFlow<Map<String, Pair<String, Long>>>,
    private val key: String,
) : Flow<Pair<String, Long>> {

    override suspend fun collect(collector: FlowCollector<Pair<String, Long>>) {
        source.collect(TitleAndCountCollector(collector, key))
    }

    class TitleAndCountCollector(
        private val collector: FlowCollector<Pair<String, Long>>,
        private val key: String,
    ) : FlowCollector<Map<String, Pair<String, Long>>> {
        override suspend fun emit(value: Map<String, Pair<String, Long>>) {
            val default = Pair("", 0L)
            // An absent key emits an empty title paired with a 0 count.
            collector.emit(value.getOrDefault(key, default))
        }
    }
}
