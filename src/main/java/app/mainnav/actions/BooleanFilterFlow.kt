/*
 * Collecting this flow collects the upstream through an inner collector that passes each true
 * value downstream and drops each false one.
 */
package app.mainnav.actions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// upstream 값 중 true인 값만 전달하는 Flow
class BooleanFilterFlow(
    upstream: Flow<Boolean>
) : Flow<Boolean> {
    val upstream: Flow<Boolean> = upstream

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(BooleanFilterCollector(collector))
    }

    // true인 값만 collector에 전달
    class BooleanFilterCollector<T>(
        val collector: FlowCollector<T>
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            // The cast makes the collector work only on Boolean values; a value of any other type
            // throws ClassCastException here.
            if (value as Boolean) {
                collector.emit(value)
            }
        }
    }
}
