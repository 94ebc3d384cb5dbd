/*
 * Turns paged tag shorts data into paged domain items for whoever collects this flow. Each collect
 * subscribes to the upstream flow through a TagShortsPagingCollector, which maps every PagingData
 * it receives and emits it downstream in order.
 */
package shorts.usecase

import androidx.paging.PagingData
import androidx.paging.map
import app.shorts.domain.TagShortsDomain
import app.shorts.history.TagShortsData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TagShortsPagingFlow(
    private val upstream : Flow<PagingData<TagShortsData>>
) : Flow<PagingData<TagShortsDomain>> {
    override suspend fun collect(collector: FlowCollector<PagingData<TagShortsDomain>>) {
        upstream.collect(TagShortsPagingCollector(collector))
    }
    class TagShortsPagingCollector(
        private val downstream : FlowCollector<PagingData<TagShortsDomain>>
    ) : FlowCollector<PagingData<TagShortsData>> {
        override suspend fun emit(value : PagingData<TagShortsData>) {
            val response = value
            // The per-item conversion is delegated to TagShortsDomain.fromData and applied as
            // pages load.
            response.map { i ->
                TagShortsDomain.fromData(i)
            }.also{
                downstream.emit(it)
            }
        }
    }

}
