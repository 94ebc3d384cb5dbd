/*
 * Binds each list UI state to the RecyclerView. Loading leaves the list as it is, and LoadContent
 * attaches the adapter and layout manager on first use, then submits the chosen paging data. A
 * load-state listener, added with that first attach, ends the pull-to-refresh spinner and switches
 * the empty view from then on. The binding is read through the provider on each use, so it always
 * points at the current view.
 */
package listui

import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.paging.map
import androidx.recyclerview.widget.RecyclerView
import app.shorts.calvira.CalviRaListUiState
import app.ui.binding5.RecyclerRefreshListBinding
import co.dalleno.shorts.ui.list.user.view.fragment.CalviRaListRequestAdapter
import co.dalleno.shorts.ui.list.user.view.fragment.ListEmptyViewItemBinderHolder

/**
 * Shows the user shorts list's state: the own shorts (hasMore) or the other user's shorts, by their covers; the empty
 * view once a load ends (or fails) with no shorts.
 */
class UserShortsListItemBinder(
    private val bindingProvider: () -> RecyclerRefreshListBinding,
    private val adapter: CalviRaListRequestAdapter,
    private val layoutManager: RecyclerView.LayoutManager,
    private val emptyView: ListEmptyViewItemBinderHolder,
    private val navControllerProvider: () -> NavController,
) {
    /**
     * Suspends inside submitData, so the calling coroutine stays here while this paging data is
     * collected.
     */
    suspend fun bind(state: CalviRaListUiState) {
        when (state) {
            CalviRaListUiState.Loading -> Unit
            is CalviRaListUiState.LoadContent -> {
                val list = bindingProvider().imageList
                // The null adapter check runs the set-up once per list view, so later states only
                // submit new data and the load-state listener is not added twice.
                if (list.adapter == null) {
                    list.layoutManager = layoutManager
                    list.adapter = adapter
                    adapter.addLoadStateListener { states ->
                        val binding = bindingProvider()
                        if (states.refresh !is LoadState.Loading) binding.swipeLayout.isRefreshing = false
                        // The empty view shows once refresh is NotLoading or Error and no items
                        // arrived. For example, refresh NotLoading with itemCount 0 shows it, and
                        // refresh Loading always hides it.
                        emptyView.bind(binding.errorLayout, states.refresh !is LoadState.Loading && adapter.itemCount == 0)
                    }
                }
                // hasMore picks the own list over the other user's, and both are mapped down to
                // thumbnails before submitting.
                adapter.submitData(
                    if (state.hasMore) state.myPagingList.map { it.thumbnail } else state.yourPagingList.map { it.thumbnail }
                )
            }
        }
    }
}
