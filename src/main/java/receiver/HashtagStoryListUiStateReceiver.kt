package receiver

import android.view.View
import app.common2.setProgressVisible
import app.story.feed2.StoryFeedAdapter
import app.story.state2.StoryState
import app.ui.binding2.ListScreenBinding

/**
 * Shows one state of the hashtag story list; reads the binding on every call, so it always acts
 * on the current view.
 */
class HashtagStoryListUiStateReceiver(private val binding: () -> ListScreenBinding) {

    fun showLoading(value: Boolean) {
        binding().progress.setProgressVisible(value)
    }

    fun onChanged(state: StoryState) {
        when (state) {
            is StoryState.Content -> {
                showLoading(false)
                binding().refreshLayout.isRefreshing = false
                binding().message.text = state.titleText
                // A missing or differently typed adapter skips the list update, but the
                // empty-state views below are still switched from the stories in the state.
                val adapter = binding().recyclerView.adapter as? StoryFeedAdapter
                val stories = state.stories
                if (adapter != null) {
                    // The rows read the signed-in user's id from the adapter's tag, so no follow
                    // is offered on the user's own stories.
                    adapter.tag = state.myUserId
                    adapter.submitList(stories)
                }
                // Exactly one of the list and the empty layout is visible: an empty story list
                // shows the empty layout and hides the recycler view.
                val empty = stories.isEmpty()
                binding().recyclerView.visibility = if (!empty) View.VISIBLE else View.GONE
                binding().emptyState.root.visibility = if (!empty) View.GONE else View.VISIBLE
            }
            StoryState.Error -> {
                showLoading(false)
                binding().refreshLayout.isRefreshing = false
            }
            StoryState.Loading -> showLoading(state.isLoading())
            StoryState.Refreshing -> binding().refreshLayout.isRefreshing = state.isRefreshing()
        }
    }
}
