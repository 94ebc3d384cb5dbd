/*
 * Adapts a paging flow of tag shorts data into a flow of domain items. Collecting it collects the
 * upstream through a wrapper collector, which maps each PagingData with TagShortsDomain.fromData
 * before passing it downstream.
 */
package shorts.usecase

import androidx.paging.PagingData
import androidx.paging.map
import app.shorts.domain.TagShortsDomain
import app.shorts.history.TagShortsData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HashtagShortsListFlow(
    private val upstream: Flow<PagingData<TagShortsData>>,
) : Flow<PagingData<TagShortsDomain>> {
    override suspend fun collect(collector: FlowCollector<PagingData<TagShortsDomain>>) {
        upstream.collect(HashtagShortsListCollector(collector))
    }

    private class HashtagShortsListCollector(
        private val collector: FlowCollector<PagingData<TagShortsDomain>>,
    ) : FlowCollector<PagingData<TagShortsData>> {
        override suspend fun emit(value: PagingData<TagShortsData>) {
            // PagingData.map converts items lazily as pages load, not all at once here.
            collector.emit(
                value.map(TagShortsDomain.Companion::fromData)
            )
        }
    }
}
