/*
 * Turns a paging flow of data-layer timeline rows into domain rows, mapping the items inside each
 * PagingData as it passes through.
 */
package app.timeline.paging

import androidx.paging.PagingData
import androidx.paging.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.zenrarex.PagedProductIxroRoData
import app.ixroro.PagedProductIxroRoDomain

class PagingTimelineFlow(
    private val upstream: Flow<PagingData<PagedProductIxroRoData>>
) : Flow<PagingData<PagedProductIxroRoDomain>> {
    override suspend fun collect(collector: FlowCollector<PagingData<PagedProductIxroRoDomain>>) {
        // Every collect call collects upstream again, through a new wrapping collector.
        upstream.collect(PagingTimelineCollector(collector))
    }

    private class PagingTimelineCollector(
        private val downstream: FlowCollector<PagingData<PagedProductIxroRoDomain>>
    ) : FlowCollector<PagingData<PagedProductIxroRoData>> {
        override suspend fun emit(value: PagingData<PagedProductIxroRoData>) {
            // PagingData.map converts items as pages load, not all up front.
            downstream.emit(value.map(PagedProductIxroRoDomain.Companion::of))
        }
    }
}
