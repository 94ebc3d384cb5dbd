/*
 * Maps a state flow of history entries to lists of ShortsKeyData, wrapping each downstream
 * collector so every set the source emits becomes one list.
 */
package app.shorts.cache

import app.shorts.history.ShortsHistoryData
import app.shorts.history.ShortsKeyData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class ShortsHistoryFlow(
    private val source: StateFlow<Set<ShortsHistoryData>>,
) : Flow<List<ShortsKeyData>> {

    override suspend fun collect(collector: FlowCollector<List<ShortsKeyData>>) {
        source.collect(ShortsHistoryCollector(collector))
    }

    class ShortsHistoryCollector(
        private val collector: FlowCollector<List<ShortsKeyData>>,
    ) : FlowCollector<Set<ShortsHistoryData>> {
        override suspend fun emit(value: Set<ShortsHistoryData>) {
            collector.emit(
                value.map { ShortsKeyData(it.shortsId, it.coverUrl) }
            )
        }
    }
}
