package feed.shorts

import app.binding8.ListRefreshBinding
import app.common2.setProgressVisible
import feed.shorts.adapter.ShortsListAdapter
import feedui.FeedUiState

class ShortsListAdapterHolder(
    getBinding: () -> ListRefreshBinding,
    shortsAdapter: ShortsListAdapter,
) {
    /**
     * The binding is fetched through the provider on each use rather than captured at
     * construction.
     */
    val bindingProvider: () -> ListRefreshBinding = getBinding
    val shortsAdapter = shortsAdapter

    /** Shows one state of the list: its rows, the loading bar and the pull-to-refresh spinner. */
    fun onChanged(state: FeedUiState) {
        shortsAdapter.submitList(state.shorts)
        bindingProvider().progressBar.setProgressVisible(state.isLoading)
        bindingProvider().refreshLayout.isRefreshing = state.isRefreshing
    }
}
