/*
 * Wraps a flow of product id lists as a flow of recommendation items. Every collect re-collects
 * the upstream, and each id list is mapped in order to items tagged FREQUENT_USAGE. An empty list
 * is still emitted, as an empty list.
 */
package app.beltefen.enroll

import recommend.RecommendItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FrequentProductFlow(private val upstream: Flow<List<String>>) : Flow<List<RecommendItem>> {

    override suspend fun collect(collector: FlowCollector<List<RecommendItem>>) {
        upstream.collect(FrequentProductCollector(collector))
    }

    class FrequentProductCollector(
        private val downstream: FlowCollector<List<RecommendItem>>
    ) : FlowCollector<List<String>> {

        override suspend fun emit(value: List<String>) {
            value.map { RecommendItem(it, RecommendItem.RecommendItemState.FREQUENT_USAGE) }
                .let { downstream.emit(it) }
        }
    }

}
