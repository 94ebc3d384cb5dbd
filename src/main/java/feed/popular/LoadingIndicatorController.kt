package feed.popular

import app.binding8.ProductListRefreshBinding
import app.common2.setProgressVisible

class LoadingIndicatorController(val getBinding: () -> ProductListRefreshBinding) {
    /**
     * The binding is read on each call, so the current view is always the one updated.
     */
    fun setLoading(isLoading: Boolean) {
        val contentLoadingProgressBar = getBinding().loadingBar
        contentLoadingProgressBar.setProgressVisible(isLoading)
    }
}
