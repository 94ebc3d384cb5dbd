/*
 * Turns a flow of nullable string lists into a flow of sets, dropping duplicates. Each collection
 * collects the source and emits every list as a set, so a null list throws at !!.
 */
package app.zalvofen

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectedProductsFlow(private val flow: Flow<List<String>?>) : Flow<Set<String>> {
    override suspend fun collect(collector: FlowCollector<Set<String>>) {
        flow.collect(SelectedProductsCollector(collector))
    }

    private class SelectedProductsCollector(
        private val downstream: FlowCollector<Set<String>>
    ) : FlowCollector<List<String>?> {
        override suspend fun emit(value: List<String>?) {
            downstream.emit(value!!.toSet())
        }
    }
}
