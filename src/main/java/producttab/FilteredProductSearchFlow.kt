/*
 * Wraps an upstream flow of text and flag pairs. Collecting it collects the upstream once and
 * routes each value through an inner collector, which hands a pair to the downstream collector
 * only when its flag is set.
 */
package producttab

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the pairs whose second value is true.
private class FilteredProductSearchFlow(
    private val upstream: Flow<Pair<CharSequence, Boolean>>
) : Flow<Pair<CharSequence, Boolean>> by upstream {

    override suspend fun collect(
        downstreamCollector: FlowCollector<Pair<CharSequence, Boolean>>
    ) {
        upstream.collect(
            ProductSearchFilterCollector(
                downstream = downstreamCollector
            )
        )
    }

    private class ProductSearchFilterCollector(
        val downstream: FlowCollector<Pair<CharSequence, Boolean>>
    ) : FlowCollector<Pair<CharSequence, Boolean>> {

        /**
         * For example, ("shoe", false) is dropped and ("shoe", true) reaches downstream unchanged.
         */
        override suspend fun emit(value: Pair<CharSequence, Boolean>) {
            if (value.second) {
                downstream.emit(value)
            }
        }
    }
}
