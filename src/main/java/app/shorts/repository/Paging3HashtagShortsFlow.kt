/*
 * Converts each PagingData of hashtag shorts entities emitted upstream into PagingData of
 * TagShortsData. Each collect subscribes to the upstream once and wraps the caller's collector, so
 * every upstream emission produces exactly one downstream emission.
 */
package app.shorts.repository

import androidx.paging.PagingData
import androidx.paging.map
import co.dalleno.shorts.data.source.local.model.HashtagShortsEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.shorts.history.TagShortsData

class Paging3HashtagShortsFlow internal constructor(private val upstream: Flow<PagingData<HashtagShortsEntity>>) :
    Flow<PagingData<TagShortsData>> {
    override suspend fun collect(collector: FlowCollector<PagingData<TagShortsData>>) {
        upstream.collect(Paging3HashtagShortsCollector(collector))
    }

    private class Paging3HashtagShortsCollector(
        private val collector: FlowCollector<PagingData<TagShortsData>>
    ) : FlowCollector<PagingData<HashtagShortsEntity>> {
        override suspend fun emit(value: PagingData<HashtagShortsEntity>) {
            // PagingData.map applies TagShortsData.of to items lazily as pages load, not to a
            // whole list at the moment of emission.
            collector.emit(
                value.map(TagShortsData.Companion::of)
            )
        }
    }
}
