/*
 * Narrows a Boolean flow to its true values. Each collect wraps the downstream collector in a
 * filter that drops every false emission, so collectors only ever receive true.
 */
package app.main.navigation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ServiceUnavailableCollector(val flow: Flow<Boolean>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(ServiceUnavailableFilterCollector<Boolean>(collector))
    }

    // Passes on only true values.
    class ServiceUnavailableFilterCollector<T>(
            val upstream: FlowCollector<T>
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            if (value as Boolean) {
                upstream.emit(value)
            }
        }
    }
}
