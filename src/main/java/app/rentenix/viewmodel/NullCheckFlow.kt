/*
 * Turns every upstream value into whether it is non-null; upstream is collected only while this
 * flow is collected.
 */
package app.rentenix.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class NullCheckFlow(private val upstream: Flow<Any?>) : Flow<Boolean> {
    public override suspend fun collect(collector: FlowCollector<Boolean>): Unit {
        upstream.collect(NullCheckMapCollector(collector))
    }
}
