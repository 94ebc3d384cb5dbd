/*
 * Filters each emitted entity list down to entries whose resourceState is VALID, keeping their
 * order, so MyShortsSummaryFlow only sees playable shorts.
 */
package app.shorts.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import co.dalleno.shorts.data.model.ShortsResourceStateData
import co.dalleno.shorts.data.source.local.model.MyShortsEntity

internal class PlayableMyShortsFlow(
    private val upstream: Flow<List<MyShortsEntity>>,
) : Flow<List<MyShortsEntity>> {
    override suspend fun collect(collector: FlowCollector<List<MyShortsEntity>>) {
        val innerCollector = FlowCollector<List<MyShortsEntity>> { list ->
            val valids = list.filter { it.resourceState == ShortsResourceStateData.VALID }
            // Emits even when filtering leaves an empty list.
            collector.emit(valids)
        }
        upstream.collect(innerCollector)
    }
}
