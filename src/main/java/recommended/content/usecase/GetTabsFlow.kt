/*
 * Turns a flow of tab-data lists into a flow of domain tab lists by wrapping the caller's
 * collector, so each emitted list is mapped element by element before it reaches the caller.
 */
package recommended.content.usecase

import recommend.domain.RecommendedContentTabDomain
import recommended.content.TabData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetTabsFlow(
    private val upstream: Flow<List<TabData>>
) : Flow<List<RecommendedContentTabDomain>> {
    override suspend fun collect(collector: FlowCollector<List<RecommendedContentTabDomain>>) {
        upstream.collect(TabsCollector(collector))
    }

    // Converts each emitted list of tab data into domain tabs.
    class TabsCollector(private val downstream: FlowCollector<List<RecommendedContentTabDomain>>) :
        FlowCollector<List<TabData>> {
        override suspend fun emit(value: List<TabData>) {
            // Each emission gives a new list of the same length and order, and an empty list
            // passes through as empty.
            downstream.emit(value.map {
                RecommendedContentTabDomain(
                    id = it.id,
                    tabSeq = it.tabSeq,
                    tabName = it.tabName
                )
            })
        }
    }
}
