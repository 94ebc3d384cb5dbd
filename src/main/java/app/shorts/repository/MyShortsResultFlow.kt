/*
 * Adapts a paging flow of MyShortsEntity by mapping each item of every emitted PagingData through
 * MyShortsEntityMapper, so collectors receive MyShortsResultData.
 */
package app.shorts.repository

import androidx.paging.PagingData
import androidx.paging.map
import app.shorts.history.MyShortsResultData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import co.dalleno.shorts.data.source.local.model.MyShortsEntity

class MyShortsResultFlow internal constructor(
    private val upstream: Flow<PagingData<MyShortsEntity>>,
) : Flow<PagingData<MyShortsResultData>> {
    override suspend fun collect(collector: FlowCollector<PagingData<MyShortsResultData>>) {
        val innerCollector = FlowCollector<PagingData<MyShortsEntity>> { pagingData ->
            collector.emit(pagingData.map(MyShortsEntityMapper::map))
        }
        // Each collect call collects upstream again; nothing is cached or shared between
        // collectors.
        upstream.collect(innerCollector)
    }
}
