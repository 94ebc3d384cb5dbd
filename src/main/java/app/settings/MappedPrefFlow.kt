/*
 * Turns each signal from the source into a fresh Boolean read from the store, so collectors get
 * stored values rather than key names.
 */
package app.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Reads the current stored value each time the source emits.
class MappedPrefFlow(
    private val source: Flow<String?>,
    private val store: PreferencesStore,
    private val key: String,
    private val defaultValue: Boolean,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(object : FlowCollector<String?> {
            override suspend fun emit(value: String?) {
                // The emitted key is ignored, and every read uses the constructor's key and
                // defaultValue.
                collector.emit(store.getValue(defaultValue, key))
            }
        })
    }
}
