/*
 * Wraps the shared key-change stream so that collectors receive only emissions equal to key. Other
 * keys are dropped.
 */
package app.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the change events for the given key.
class FilteredPrefFlow(
    private val source: Flow<String?>,
    private val key: String,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(object : FlowCollector<String?> {
            override suspend fun emit(value: String?) {
                // A null emission never matches, because key is a non-null String.
                if (value == key) {
                    collector.emit(value)
                }
            }
        })
    }
}
