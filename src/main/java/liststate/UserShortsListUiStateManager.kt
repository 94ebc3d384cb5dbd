package liststate

import androidx.paging.PagingDataAdapter
import app.ui.binding5.RecyclerRefreshListBinding

/**
 * The user shorts list's controls: the empty view's retry button and a pull both load the list again.
 */
class UserShortsListUiStateManager(private val bindingProvider: () -> RecyclerRefreshListBinding) {
    private val adapter get() = bindingProvider().imageList.adapter as? PagingDataAdapter<*, *>

    fun bindRetryButton() {
        bindingProvider().errorLayout.button.setOnClickListener { adapter?.refresh() }
    }

    fun bindRefresh() {
        bindingProvider().swipeLayout.setOnRefreshListener { adapter?.refresh() ?: run { bindingProvider().swipeLayout.isRefreshing = false } }
    }
}
