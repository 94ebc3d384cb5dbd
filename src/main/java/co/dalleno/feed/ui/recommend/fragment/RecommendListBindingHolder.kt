package co.dalleno.feed.ui.recommend.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding8.RefreshListBinding
import app.common2.setProgressVisible
import app.domain.entry.FeedEntryDomain
import app.feed.model.FeedAdapterModel
import app.navigation2.FeedListUiState
import feed.recommend.RecommendAdapter
import recycler.ItemListAdapter
import smoothscroll.CenteredSmoothScroller
import ui.tab.CategoryTab

/**
 * Holds only the binding provider. Invoke it each time it is needed rather than caching the
 * result.
 */
internal class RecommendListBindingHolder(requireBinding: () -> RefreshListBinding) {
    val binding: () -> RefreshListBinding = requireBinding

    /**
     * Renders one recommend list state: progress, refresh spinner, the feed list (a pending scroll
     * position is consumed once), the fixed category tabs and the scroll to the selected tab.
     */
    fun onChanged(state: FeedListUiState) {
        binding().progressBar.setProgressVisible(state.isLoading)
        binding().refreshLayout.isRefreshing = state.isRefreshing
        // The field is cleared before the adapter check, so the position is dropped even when no
        // list adapter is attached.
        val scrollPosition = state.scrollToPosition
        state.scrollToPosition = null
        val recyclerView = binding().recyclerView
        @Suppress("UNCHECKED_CAST")
        val feedAdapter = recyclerView.adapter as? ItemListAdapter<FeedAdapterModel, *>
        val items = state.feeds
        if (feedAdapter != null) {
            feedAdapter.submitList(items)
            // An empty list hides the list with GONE, so it takes no layout space.
            recyclerView.visibility = if (items.isNotEmpty()) View.VISIBLE else View.GONE
            if (scrollPosition != null) {
                recyclerView.scrollToPosition(scrollPosition)
            }
        }
        val categoryAdapter = binding().secondRecycler.adapter as? RecommendAdapter
        if (categoryAdapter != null) {
            // Only the first category entry drives the tabs; without one the tabs keep their list.
            val categoryList = items.map { it.feed }
                .filterIsInstance<FeedEntryDomain.FeedCategoryEntryDomain>()
                .firstOrNull()
            if (categoryList != null) {
                categoryAdapter.submitList(categoryList.list.map { category ->
                    CategoryTab(category, category.tagSeq == categoryList.selectedTagSeq)
                })
            }
        }
        val categoryRecyclerView = binding().secondRecycler
        val targetPosition = state.selectedCategoryIndex
        // -1 means there is no category to scroll to; without a layout manager nothing scrolls.
        if (targetPosition != -1) {
            val layoutManager = categoryRecyclerView.layoutManager
            if (layoutManager != null) {
                val scroller: RecyclerView.SmoothScroller =
                    CenteredSmoothScroller(0.5f, 100, categoryRecyclerView.context)
                scroller.targetPosition = targetPosition
                layoutManager.startSmoothScroll(scroller)
            }
        }
    }
}
