/*
 * Turns a flow of stored profile shorts lists into lists of ShortsKeyData that keep only each
 * entry's id and cover URL. Collecting this flow collects the upstream once, and each list is
 * mapped in order and passed straight downstream.
 */
package app.shorts.repository

import app.shorts.history.ShortsKeyData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import co.dalleno.shorts.data.source.local.model.MyShortsEntity

internal class PlayableShortsFlow(private val upstream: Flow<List<MyShortsEntity>>) :
    Flow<List<ShortsKeyData>> {
    override suspend fun collect(collector: FlowCollector<List<ShortsKeyData>>) {
        upstream.collect(
            PlayableShortsCollector(collector)
        )
    }

    class PlayableShortsCollector(
        private val downstream: FlowCollector<List<ShortsKeyData>>,
    ) : FlowCollector<List<MyShortsEntity>> {
        override suspend fun emit(value: List<MyShortsEntity>) {
            downstream.emit(value.map { entity ->
                ShortsKeyData(entity.shortsId, entity.coverUrl)
            })
        }
    }
}
