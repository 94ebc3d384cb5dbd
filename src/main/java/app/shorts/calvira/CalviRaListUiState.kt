/*
 * Models the list screen as either Loading or LoadContent, which holds two paging streams of
 * MyShortsListItem and YourShortsListItem, a more-data flag and a total.
 */
package app.shorts.calvira

import app.shorts.list.MyShortsListItem
import app.shorts.list.YourShortsListItem
import androidx.paging.PagingData

sealed interface CalviRaListUiState {
    /**
     * Only this state carries data, and its toString replaces the generated data-class one.
     */
    data class LoadContent(
        val myPagingList: PagingData<MyShortsListItem>,
        val yourPagingList: PagingData<YourShortsListItem>,
        val hasMore: Boolean,
        val total: Long,
    ) : CalviRaListUiState {
        // The flag is written without a label of its own
        override fun toString(): String =
            "LoadContent(myPagingList=$myPagingList, yourPagingList=$yourPagingList$hasMore, total=$total)"
    }

    data object Loading : CalviRaListUiState
}
