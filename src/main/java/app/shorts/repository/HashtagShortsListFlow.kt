/*
 * Adapts a flow of hashtag shorts entity lists into lists of ShortsKeyData that keep only each
 * entry's shortsId and coverUrl, in the same order. Each collect subscribes to the upstream again
 * through a wrapping collector.
 */
package app.shorts.repository

import co.dalleno.shorts.data.source.local.model.HashtagShortsEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.shorts.history.ShortsKeyData

class HashtagShortsListFlow(private val upstream: Flow<List<HashtagShortsEntity>>) : Flow<List<ShortsKeyData>> {
    override suspend fun collect(collector: FlowCollector<List<ShortsKeyData>>) {
        upstream.collect(HashtagShortsListCollector(collector))
    }

    private class HashtagShortsListCollector(private val collector: FlowCollector<List<ShortsKeyData>>) :
        FlowCollector<List<HashtagShortsEntity>> {
        override suspend fun emit(value: List<HashtagShortsEntity>) {
            // An empty upstream list is passed on as an empty list rather than skipped.
            collector.emit(value.map { ShortsKeyData(it.shortsId, it.coverUrl) })
        }
    }
}
