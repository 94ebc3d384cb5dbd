/*
 * Adds one lazy-list row per entry of the list source; each row's content is a
 * ShortsHistoryItemContent built from the same callbacks and expansion flag, then invoked with the
 * row index.
 */
package app.contents

import androidx.compose.foundation.lazy.LazyListScope
import shorts.history.ShortsHistoryListItem
import streamer.view.CallbackDispatch
import app.usecase.ListSource

internal class ContentsListContent(
    private val items: ListSource,
    private val expanded: Boolean,
    private val onItemClick: (ShortsHistoryListItem, ShortsHistoryListItem) -> Unit,
    private val onItemAction: (ShortsHistoryListItem, ShortsHistoryListItem, ShortsListAction) -> Unit,
    private val onLoadMore: (ShortsHistoryListItem) -> Unit,
) : (LazyListScope) -> Unit {
    
    override fun invoke(p1: LazyListScope) {
        with(p1) {
            // The count is read when this content function runs, and the key function is built
            // over the same source.
            items(
                count = items.size(),
                key = CallbackDispatch(items, 11),
            ) { index: Int ->
                ShortsHistoryItemContent(items = items,
                    expanded = expanded,
                    onItemClick = onItemClick,
                    onItemAction = onItemAction,
                    onLoadMore = onLoadMore)(index)
            }
        }
    }
}
