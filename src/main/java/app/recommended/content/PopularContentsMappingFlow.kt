/*
 * Turns a flow of content entry views into a flow of RecommendedContentData lists. collect wraps
 * the downstream collector in PopularContentsCollector, and that collector maps each upstream list
 * before passing it on. Nothing runs until the flow is collected.
 */
package app.recommended.content

import co.dalleno.recommended.content.data.source.local.database.view.ContentEntryView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import recommended.content.RecommendedContentData

class PopularContentsMappingFlow(
    private val upstream: Flow<List<ContentEntryView>>
) : Flow<List<RecommendedContentData>> {
    override suspend fun collect(collector: FlowCollector<List<RecommendedContentData>>) {
        upstream.collect(PopularContentsCollector(collector))
    }

    class PopularContentsCollector(
        private val downstream: FlowCollector<List<RecommendedContentData>>
    ) : FlowCollector<List<ContentEntryView>> {
        override suspend fun emit(value: List<ContentEntryView>) {
            // Items are mapped one for one and keep their order, so an empty upstream list is sent
            // on as an empty list.
            val popularContents = value.map(RecommendedContentData.Mapper::fromEntryView)
            downstream.emit(popularContents)
        }
    }
}
