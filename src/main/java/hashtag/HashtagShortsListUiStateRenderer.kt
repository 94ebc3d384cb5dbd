package hashtag

import androidx.paging.insertHeaderItem
import app.grid.span.ListController
import app.ui.binding5.RecyclerRefreshBinding
import shorts.HashtagShortsListUiState
import shorts2.ListItem

/**
 * Shows the hashtag shorts list's state: the hashtag's title in the header and its shorts under a count row
 * (the adapter's CountItem, which the grid's first full-width position takes).
 */
class HashtagShortsListUiStateRenderer(
    private val bindingProvider: () -> RecyclerRefreshBinding,
    private val controller: ListController,
) {
    fun render(state: HashtagShortsListUiState) {
        if (state.title.isNotBlank()) {
            controller.setTitle(state.title)
        }
        controller.submit(state.pagingList.insertHeaderItem(item = ListItem.CountItem(state.totalCount)))
    }
}
