package app.common2

import androidx.paging.LoadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps RefreshMapFlow and exposes it as Flow<Any?>, so only LoadState.NotLoading values reach the given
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
            // Only load states of type LoadState.NotLoading are passed on
            if (value is LoadState.NotLoading) {
                downstream.emit(value)
            }
        }
    }
}
