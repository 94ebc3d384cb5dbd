package app.shorts.calvira

import app.shorts.list.MyShortsListItem
import app.shorts.list.YourShortsListItem
import androidx.paging.PagingData as z0_2

sealed interface CalviRaListUiState {
    data class LoadContent(
        val myPagingList: z0_2<MyShortsListItem>,
        val yourPagingList: z0_2<YourShortsListItem>,
        val hasMore: Boolean,
        val total: Long,
    ) : CalviRaListUiState {
        // The flag is written without a label of its own
        override fun toString(): String =
            "LoadContent(myPagingList=$myPagingList, yourPagingList=$yourPagingList$hasMore, total=$total)"
    }

    data object Loading : CalviRaListUiState
}
