/*
 * Rebuilds each upstream list as the view model's preceding feed items, then the opened item, then
 * the page. It keeps the first occurrence of each shortsId and stores the result in currentItems
 * before emitting it.
 */
package viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import shorts.usecase.ShortsKeyDomain

class ShortsListDedupFlow(
    private val upstream: Flow<List<ShortsKeyDomain>>,
    private val viewModel: FeedShortsListPlayViewModel,
) : Flow<List<ShortsKeyDomain>> {
    override suspend fun collect(collector: FlowCollector<List<ShortsKeyDomain>>) {
        upstream.collect {
            val combined = viewModel.loadedItems + viewModel.initialItems + it
            val seen = mutableSetOf<String>()
            // seen.add returns false for repeats, so a, b plus b plus b, c gives a, b, c.
            val deduped = combined.filter { item -> seen.add(item.shortsId) }
            viewModel.currentItems = deduped.toList()
            collector.emit(viewModel.currentItems)
        }
    }
}
