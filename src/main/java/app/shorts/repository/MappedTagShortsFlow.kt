/*
 * Turns a flow of cached tag shorts entity lists into a flow of ShortsKeyData lists. Nothing runs
 * until collection, when the upstream is collected through a wrapper that maps each list and
 * passes it downstream.
 */
package app.shorts.repository

import app.shorts.history.ShortsKeyData
import co.dalleno.shorts.data.source.local.model.TagShortsEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedTagShortsFlow(
    private val upstream: Flow<List<TagShortsEntity>>
) : Flow<List<ShortsKeyData>> {
    override suspend fun collect(collector: FlowCollector<List<ShortsKeyData>>) {
        upstream.collect(MappedFlowCollector(collector))
    }

    private class MappedFlowCollector(
        private val downstream: FlowCollector<List<ShortsKeyData>>
    ) : FlowCollector<List<TagShortsEntity>> {
        override suspend fun emit(value: List<TagShortsEntity>) {
            // Each entity keeps only its id and cover URL, so the output list has the same size
            // and order as the input.
            downstream.emit(value.map { ShortsKeyData(it.shortsId, it.coverUrl) })
        }
    }
}
