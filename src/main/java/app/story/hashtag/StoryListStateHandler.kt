/*
 * Applies a StoryState to a list screen: invoke casts its first argument to StoryState, ignores
 * the second, and updates the ListScreenHandler's loading indicator, swipe refresh, title, list
 * and empty view, always returning Unit.
 */
package app.story.hashtag

import android.view.View
import app.story.feed2.StoryFeedAdapter
import app.story.state2.StoryState
import handlers.ListScreenHandler

class StoryListStateHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : kotlin.jvm.internal.a_2(arity, receiver, owner, name, signature, flags), (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val state = p1 as StoryState
        // binding is a function and is called anew at each use below.
        val handler = a as ListScreenHandler
        val binding = handler.binding
        when (state) {
            is StoryState.Loaded -> {
                handler.showLoading(false)
                binding().swipeRefreshLayout.isRefreshing = false
                binding().titleText.text = state.title
                val adapter = binding().storyRecyclerView.adapter as? StoryFeedAdapter
                val stories = state.stories
                if (adapter != null) {
                    adapter.myUserId = state.myUserId
                    adapter.submitList(stories)
                }
                // Exactly one of the list and the empty layout ends up visible; an empty stories
                // list shows emptyLayout even when the adapter is missing and nothing was
                // submitted.
                val empty = stories.isEmpty()
                binding().storyRecyclerView.visibility = if (!empty) View.VISIBLE else View.GONE
                binding().emptyLayout.root.visibility = if (!empty) View.GONE else View.VISIBLE
            }
            is StoryState.Error -> {
                // Error only clears the loading and refresh indicators; the list shown before
                // stays as it was.
                handler.showLoading(false)
                binding().swipeRefreshLayout.isRefreshing = false
            }
            StoryState.Loading -> handler.showLoading(state.isLoading)
            StoryState.Refreshing -> binding().swipeRefreshLayout.isRefreshing = state.isRefreshing
        }
        return Unit
    }
}
