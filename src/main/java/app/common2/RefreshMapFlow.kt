package app.common2

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RefreshMapFlow(
    val upstream: Flow<Any?>
) : Flow<LoadState> {
    override suspend fun collect(
        collector: FlowCollector<LoadState>
    ) {
        upstream.collect(
            RefreshMapCollector(collector)
        )
    }
    class RefreshMapCollector(
        val downstream: FlowCollector<LoadState>
    ) : FlowCollector<Any?> {
        override suspend fun emit(
            value: Any?
        ) {
            // Every upstream value must be a CombinedLoadStates; any other value, including null, throws
            // ClassCastException and ends collection.
            val wrapped = value as CombinedLoadStates
            downstream.emit(wrapped.refresh)
        }
    }
}
