package app.common2

import W3.P_2
import W3.w_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RefreshMapFlow(
    val upstream: Flow<Any?>
) : Flow<P_2> {
    override suspend fun collect(
        collector: FlowCollector<P_2>
    ) {
        upstream.collect(
            RefreshMapCollector(collector)
        )
    }
    class RefreshMapCollector(
        val downstream: FlowCollector<P_2>
    ) : FlowCollector<Any?> {
        override suspend fun emit(
            value: Any?
        ) {
            // Every upstream value must be a w_2; any other value, including null, throws
            // ClassCastException and ends collection.
            val wrapped = value as w_2
            downstream.emit(wrapped.a)
        }
    }
}
