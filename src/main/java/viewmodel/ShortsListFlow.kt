/*
 * Turns each upstream list of ContentKeyWithCover into a list of ShortsKeyDomain. It copies
 * contentId into shortsId and keeps coverUrl unchanged, emitting one mapped list per upstream
 * list, in order.
 */
package viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import shorts.usecase.ShortsKeyDomain
import show.grip.domain.model.ContentKeyWithCover

class ShortsListFlow(
    private val upstream: Flow<List<ContentKeyWithCover>>,
) : Flow<List<ShortsKeyDomain>> {
    override suspend fun collect(collector: FlowCollector<List<ShortsKeyDomain>>) {
        upstream.collect {
            val transformed = it.map { item ->
                ShortsKeyDomain(
                    shortsId = item.contentId,
                    coverUrl = item.coverUrl
                )
            }
            collector.emit(transformed)
        }
    }
}
