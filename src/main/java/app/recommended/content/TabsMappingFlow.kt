/*
 * Turns a flow of tab entry view lists into a flow of TabData lists. TabsCollector maps each
 * emitted list and forwards it to the wrapped downstream collector, in the same way
 * PopularContentsMappingFlow handles content.
 */
package app.recommended.content

import co.dalleno.recommended.content.data.source.local.database.view.TabEntryView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import recommended.content.TabData

class TabsMappingFlow(
    private val upstream: Flow<List<TabEntryView>>
) : Flow<List<TabData>> {
    override suspend fun collect(collector: FlowCollector<List<TabData>>) {
        upstream.collect(TabsCollector(collector))
    }

    class TabsCollector(
        private val downstream: FlowCollector<List<TabData>>
    ) : FlowCollector<List<TabEntryView>> {
        override suspend fun emit(value: List<TabEntryView>) {
            // The entity's entryId becomes the TabData id, while tabSeq and tabName are copied as
            // they are.
            val tabs = value.map { tab ->
                TabData(
                    id = tab.tabEntity.entryId,
                    tabSeq = tab.tabEntity.tabSeq,
                    tabName = tab.tabEntity.tabName
                )
            }
            downstream.emit(tabs)
        }
    }
}
