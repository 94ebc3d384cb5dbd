/*
 * Passes on only the LoadState.Error values from any upstream flow and silently drops every other
 * value, null included.
 */
package app.common2

import androidx.paging.LoadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilterIsInstanceFlow(
    private val upstream: Flow<*>
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(FilteringCollector(collector))
    }

    private class FilteringCollector(
        private val collector: FlowCollector<Any>
    ) : FlowCollector<Any?> {

        override suspend fun emit(value: Any?) {
            // The is-check also rejects null, which keeps the non-null Any output type valid even
            // though the input accepts Any?.
            if (value is LoadState.Error) {
                collector.emit(value)
            }
        }
    }
}
