/*
 * Drives a product list's loading bar, pull-to-refresh spinner and adapter from a
 * ContentListState. The binding is fetched through a function on each use rather than held, so
 * whatever binding is current at that moment gets updated.
 */
package feed.popular

import app.binding8.ProductListRefreshBinding
import app.common2.setProgressVisible
import app.ui.click2.PopularContentState
import app.ui.popular.ContentListState

class LoadingIndicatorController(val getBinding: () -> ProductListRefreshBinding) {
    fun setLoading(isLoading: Boolean) {
        val contentLoadingProgressBar = getBinding().loadingBar
        contentLoadingProgressBar.setProgressVisible(isLoading)
    }

    /** Shows the list state: the loading bar, the pull-to-refresh spinner and the loaded contents. */
    fun onChanged(state: ContentListState) {
        setLoading(state.isLoading)
        getBinding().refreshLayout.isRefreshing = state.isRefreshing
        // Only the Content state hands over items; other states update the indicators and leave
        // the adapter's list as it was. The adapter must be a PopularContentState, or the cast
        // throws.
        if (state is ContentListState.Content) {
            (getBinding().recyclerView.adapter as PopularContentState).submitList(state.contents)
        }
    }
}
