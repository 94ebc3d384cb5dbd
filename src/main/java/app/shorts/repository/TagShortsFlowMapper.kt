/*
 * Wraps a flow of paged tag shorts entities so that collectors receive paged TagShortsData
 * instead, forwarding each upstream emission in order through a private collector.
 */
package app.shorts.repository

import androidx.paging.PagingData
import androidx.paging.map
import app.shorts.history.TagShortsData
import co.dalleno.shorts.data.source.local.model.TagShortsEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TagShortsFlowMapper(
    private val upstream: Flow<PagingData<TagShortsEntity>>
) : Flow<PagingData<TagShortsData>> {
    
    override suspend fun collect(collector: FlowCollector<PagingData<TagShortsData>>) {
        upstream.collect(TagShortsMapCollector(collector))
    }
    
    private class TagShortsMapCollector(
        private val collector: FlowCollector<PagingData<TagShortsData>>
    ) : FlowCollector<PagingData<TagShortsEntity>> {
        
        override suspend fun emit(value: PagingData<TagShortsEntity>) {
            // PagingData.map wraps the paged stream, so TagShortsData.of runs on each item as its
            // page passes through.
            val mappedPagingData = value.map { entity ->
                TagShortsData.of(entity)
            }
            
            collector.emit(mappedPagingData)
        }
    }
}
