/*
 * Turns each emitted list of YourShortsEntity into ShortsKeyData pairs of id and cover URL, in the
 * same order; unlike MyShortsSummaryFlow it reads the raw upstream with no VALID filter.
 */
package app.shorts.repository

import app.shorts.history.ShortsKeyData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import co.dalleno.shorts.data.source.local.model.YourShortsEntity

class YourShortsSummaryFlow(
    private val upstream: Flow<List<YourShortsEntity>>,
) : Flow<List<ShortsKeyData>> {
    override suspend fun collect(collector: FlowCollector<List<ShortsKeyData>>) {
        val innerCollector = FlowCollector<List<YourShortsEntity>> { entities ->
            val mapped = entities.map {
                ShortsKeyData(
                    shortsId = it.shortsId,
                    coverUrl = it.coverUrl,
                )
            }
            // Empty lists pass through as empty.
            collector.emit(mapped)
        }
        upstream.collect(innerCollector)
    }
}
