package feedui

import feed.shorts.model.FeedShortsListItem

/** What the feed shorts list shows: its rows, and whether a load or a pull-to-refresh is running. */
data class FeedUiState(
    val shorts: List<FeedShortsListItem> = emptyList(),
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
)
