/*
 * Adapts a paging flow of YourShortsEntity into PagingData of YourShortsResultData by mapping each
 * item through YourShortsEntityMapper on every emission.
 */
package app.shorts.repository

import androidx.paging.PagingData
import androidx.paging.map
import app.shorts.history.YourShortsResultData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import co.dalleno.shorts.data.source.local.model.YourShortsEntity

class YourShortsResultFlow(
    private val upstream: Flow<PagingData<YourShortsEntity>>,
) : Flow<PagingData<YourShortsResultData>> {
    override suspend fun collect(collector: FlowCollector<PagingData<YourShortsResultData>>) {
        val innerCollector = FlowCollector<PagingData<YourShortsEntity>> { pagingData ->
            collector.emit(pagingData.map(YourShortsEntityMapper::map))
        }
        // Each collect call collects upstream again, so two collectors drive two separate upstream
        // collections.
        upstream.collect(innerCollector)
    }
}
