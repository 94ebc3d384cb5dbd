/*
 * Adapts the preferences flow into a flow of the shopping URL, emitting one value per snapshot and
 * substituting an empty string when the key is unset.
 */
package app.shopping.store

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShoppingUrlFlow(
    private val upstream: Flow<Preferences>,

    private val store: ShoppingDataStoreImpl
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collector starts its own upstream collection, and every snapshot emits, even when
        // this key did not change.
        upstream.collect {
            val url = it[store.scope.value]

            collector.emit(
                value = url ?: ""
            )
        }
    }
}
