/*
 * Sets the view model's UI state to loading, loads the following feed under the SHORTS key without
 * refreshing, then clears the loading flag.
 */
package app.feed.shorts2

import co.dalleno.feed.ui.shortslist.viewmodel.FeedShortsListViewModel
import kotlinx.coroutines.flow.update

class LastVisibleShortsCoroutine(private val viewModel: FeedShortsListViewModel) {

  suspend fun execute() {
    viewModel.uiState.update { it.copy(isLoading = true) }
    viewModel.feed.loadFollowingFeed(
        feedKey = "SHORTS",
        viewMode = null,
        isRefresh = false
    )
    viewModel.uiState.update { it.copy(isLoading = false) }
  }
}
