/*
 * Forwards to the wrapped collector only values that are true; each value must be a Boolean.
 */
package profile2

import kotlinx.coroutines.flow.FlowCollector

internal class FilteringCollector<T>(
    private val upstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only true values are passed on
        if (value as Boolean) {
            upstream.emit(value)
        }
    }
}
