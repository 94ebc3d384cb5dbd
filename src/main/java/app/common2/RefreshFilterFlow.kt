package app.common2

import W3.P_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps RefreshMapFlow and exposes it as Flow<Any?>, so only P_2.c_2 values reach the given
 * collector.
 */
class RefreshFilterFlow(
    val upstream: RefreshMapFlow
) : Flow<Any?> {
    override suspend fun collect(
        collector: FlowCollector<Any?>
    ) {
        upstream.collect(
            RefreshFilterCollector(collector)
        )
    }
    class RefreshFilterCollector<T>(
        val downstream: FlowCollector<T>
    ) : FlowCollector<T> {
        override suspend fun emit(
            value: T
        ) {
            // Only load states of type P_2.c_2 are passed on
            if (value is P_2.c_2) {
                downstream.emit(value)
            }
        }
    }
}
