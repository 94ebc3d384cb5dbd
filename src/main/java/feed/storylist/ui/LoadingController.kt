/*
 * Shows or hides the binding's content loading progress bar, calling getBinding again on every
 * setLoading call.
 */
package feed.storylist.ui

import binding.SearchRecentBinding
import app.common2.setProgressVisible
class LoadingController(private val getBinding: () -> SearchRecentBinding) {
    fun setLoading(isActive: Boolean) {
        getBinding().contentLoadingProgressBar.setProgressVisible(isActive)
    }
}
