/*
 * Applies a StoryState to the product list screen. Content and error states stop both loading
 * indicators, and content also submits products and may scroll or restore position. Loading and
 * refreshing states each set one indicator from their own flag.
 */
package app.shopping.inject

import app.common2.onNextPreDraw
import app.lazy.factory.ActionRunnable
import feed.storylist.adapter.FeedStoryAdapter
import feed.storylist.ui.LoadingController
import story.ui2.StoryState

fun LoadingController.bindProductListState(state: StoryState) {

    when (state) {
        is StoryState.Content -> {

            setLoading(false)
            getBinding().refreshLayout.isRefreshing = false

            val adapter = getBinding().storyRecyclerView.adapter as? FeedStoryAdapter

            if (adapter != null) {
                // Blank ids stand for an empty list. For example, an old top of "a" and a new top
                // of "b" scroll to position 0, but an empty old or new list never triggers a
                // scroll.
                var startFirstId = ""
                if (adapter.items.size > 0) startFirstId = adapter.items[0].product.id

                var endFirstId = ""
                val endFirstItem = state.products.firstOrNull()
                if (endFirstItem != null) endFirstId = endFirstItem.product.id

                adapter.submitList(state.products)

                if (startFirstId.isNotBlank() && endFirstId.isNotBlank()) {
                    // top item changed so scroll to top
                    if (startFirstId != endFirstId) getBinding().storyRecyclerView.scrollToPosition(0)
                }
            }

            // restore scroll position, if we have it
            val scrollPosition = state.scrollPosition
            // Cleared before restoring so the saved position is applied once, not again if this
            // state object is rendered later.
            state.scrollPosition = null

            if (scrollPosition != null) {
                val scrollBinding = getBinding()
                onNextPreDraw(ActionRunnable(2, scrollBinding, scrollPosition), scrollBinding.storyRecyclerView)
            }
        }
        is StoryState.Error -> {
            setLoading(false)
            getBinding().refreshLayout.isRefreshing = false
        }
        StoryState.Loading -> setLoading(state.isLoading)
        StoryState.Refreshing -> getBinding().refreshLayout.isRefreshing = state.isRefreshing
    }
}
