package app.ui.events

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common2.setProgressVisible
import app.domain.entry.FeedEntryDomain
import app.navigation2.FeedListUiState
import app.profile.event.ProfileRefreshRequest
import app.profile.nav.ProfileDependencies
import smoothscroll.CenteredSmoothScroller
import feed.recommend.RecommendAdapter
import kotlin.jvm.internal.AdaptedFunctionReference
import app.navigation5.NavigationEvent
import Ka.RecommendListBindingHolder
import ui.category.CategoryTabAdapter
import ui.tab.CategoryTab

/**
 * Bound function reference that either renders the recommend feed state (kind 0)
 * or handles a navigation event (any other kind) on its receiver.
 */
class UiStateReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), (Any?, Any?) -> Any? {

    /**
     * kind 0 renders a FeedListUiState on a RecommendListBindingHolder; any other kind handles a
     * NavigationEvent on ProfileDependencies. p2 is ignored, and a mismatched kind fails with
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val target = receiver
        when (kind) {
            0 -> {
                val state = p1 as FeedListUiState
                val holder = target as RecommendListBindingHolder
                val binding = holder.binding
                binding().contentLoadingProgressBar.setProgressVisible(state.isLoading)
                binding().swipeRefreshLayout.isRefreshing = state.isRefreshing
                // The pending scroll position is consumed once
                val scrollPosition = state.scrollPosition
                // The field is cleared before the adapter check, so the position is dropped even
                // when no RecommendAdapter is attached.
                state.scrollPosition = null
                val recyclerView = binding().recyclerView
                val feedAdapter = recyclerView.adapter as? RecommendAdapter
                val items = state.items
                if (feedAdapter != null) {
                    feedAdapter.submitList(items)
                    // An empty list hides the list with GONE, so it takes no layout space.
                    recyclerView.visibility = if (items.isNotEmpty()) View.VISIBLE else View.GONE
                    if (scrollPosition != null) {
                        recyclerView.scrollToPosition(scrollPosition.toInt())
                    }
                }
                val categoryAdapter = binding().categoryRecyclerView.adapter as? CategoryTabAdapter
                if (categoryAdapter != null) {
                    // Only the first CategoryList entry drives the tabs. Without one, the tab
                    // adapter keeps its previous list.
                    val categoryList = items.map { it.entry }
                        .filterIsInstance<FeedEntryDomain.CategoryList>()
                        .firstOrNull()
                    if (categoryList != null) {
                        categoryAdapter.submitList(categoryList.categories.map { category ->
                            CategoryTab(category, category.id == categoryList.selectedCategoryId)
                        })
                    }
                }
                val categoryRecyclerView = binding().categoryRecyclerView
                val targetPosition = state.selectedCategoryPosition
                // -1 means there is no category to scroll to. The scroll is also skipped when no
                // layout manager is attached.
                if (targetPosition != -1) {
                    val layoutManager = categoryRecyclerView.layoutManager
                    if (layoutManager != null) {
                        val scroller: RecyclerView.SmoothScroller =
                            CenteredSmoothScroller(0.5f, 100, categoryRecyclerView.context)
                        scroller.targetPosition = targetPosition
                        layoutManager.startSmoothScroll(scroller)
                    }
                }
                return Unit
            }
            else -> {
                val event = p1 as NavigationEvent
                val handler = target as ProfileDependencies
                val navController = handler.navController
                when (event) {
                    NavigationEvent.Back -> navController().r()
                    is NavigationEvent.BackWithRefresh -> {
                        // The refresh request is sent before popping back.
                        handler.profileEvents.refreshRequests.send(ProfileRefreshRequest.Refresh)
                        navController().r()
                    }
                    is NavigationEvent.Route -> handler.router.navigate(event.route)
                }
                return Unit
            }
        }
    }
}
