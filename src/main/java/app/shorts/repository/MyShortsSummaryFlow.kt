/*
 * Reduces the VALID-only entity lists from PlayableMyShortsFlow to ShortsKeyData pairs of id and
 * cover URL, emitting one mapped list per upstream list in the same order.
 */
package app.shorts.repository

import app.shorts.history.ShortsKeyData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import co.dalleno.shorts.data.source.local.model.MyShortsEntity

internal class MyShortsSummaryFlow(
    private val upstream: PlayableMyShortsFlow,
) : Flow<List<ShortsKeyData>> {
    override suspend fun collect(collector: FlowCollector<List<ShortsKeyData>>) {
        val innerCollector = FlowCollector<List<MyShortsEntity>> { entities ->
            val mapped = entities.map {
                ShortsKeyData(
                    shortsId = it.shortsId,
                    coverUrl = it.coverUrl,
                )
            }
            // An empty upstream list is still emitted, as an empty list.
            collector.emit(mapped)
        }
        upstream.collect(innerCollector)
    }
}
