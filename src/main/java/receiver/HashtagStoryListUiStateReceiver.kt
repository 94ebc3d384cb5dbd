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
                // The user's own stories are shown as followed, so nobody is offered a follow of
                // themselves.
                adapter?.submitList(stories.map { story ->
                    story.copy(user = story.user.copy(isFollow = story.user.isFollow || story.user.userId == state.myUserId))
                })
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
