/*
 * Feed list screen state; defaults mean idle, empty, first category, no pending scroll.
 */
package app.navigation2

import app.feed.model.FeedAdapterModel

data class FeedListUiState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val feeds: List<FeedAdapterModel> = emptyList(),
    val selectedCategoryIndex: Int = 0,
    var scrollToPosition: Int? = null,
)
