package app.grid.span

import androidx.navigation.findNavController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import app.recycler.scroll.ImpressionTrackingListener
import app.ui.binding5.RecyclerRefreshBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import shorts.hashtag2.HashtagShortsListAdapter
import shorts2.ListItem

/**
 * The hashtag shorts list's grid (HashtagShortsListFragment): two columns under a full-width count row
 * ([HeaderSpanSizeLookup]), pull-to-refresh and the header's back button. The binding and the scope are providers,
 * read at call time, because the controller outlives each view of its fragment.
 */
class ListController(
    private val bindingProvider: () -> RecyclerRefreshBinding,
    private val thumbnailLoader: ImpressionTrackingListener,
    onShortsClick: (Int, String, String?, String) -> Unit,
    onProductClick: (Int, String, String?, String) -> Unit,
    private val scopeProvider: () -> CoroutineScope,
) {
    val adapter = HashtagShortsListAdapter(onShortsClick, onProductClick)

    /** Sets up a new view: grid, adapter, scroll handling, pull-to-refresh (ended with each refresh) and back. */
    fun initializeViews() {
        val views = bindingProvider()
        views.recycler.layoutManager = GridLayoutManager(views.recycler.context, 2).apply { spanSizeLookup = HeaderSpanSizeLookup() }
        views.recycler.adapter = adapter
        views.recycler.addOnScrollListener(thumbnailLoader)
        views.refresh.setOnRefreshListener { adapter.refresh() }
        views.includedPanel.button.setOnClickListener { it.findNavController().navigateUp() }
        adapter.loadStateFlow
            .onEach { if (it.refresh !is LoadState.Loading) bindingProvider().refresh.isRefreshing = false }
            .launchIn(scopeProvider())
    }

    fun setTitle(title: String) {
        bindingProvider().includedPanel.text.text = title
    }

    fun submit(items: PagingData<ListItem>) {
        scopeProvider().launch { adapter.submitData(items) }
    }
}
