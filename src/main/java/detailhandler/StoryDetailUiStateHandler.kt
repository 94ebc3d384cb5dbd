package detailhandler

import app.common2.setProgressVisible
import app.story.feed.StoryFeedAdapter
import app.story.state.StoryState
import app.ui.binding2.RefreshListBinding

/**
 * Shows the story detail's state; reads the binding on every call, so it acts on the current view.
 */
class StoryDetailUiStateHandler(private val getBinding: () -> RefreshListBinding) {

    fun onChanged(state: StoryState) {
        val binding = getBinding()
        binding.progress.setProgressVisible(state.isLoading)
        binding.refreshLayout.isRefreshing = state.isRefreshing
        if (state is StoryState.Content) {
            (binding.recyclerView.adapter as? StoryFeedAdapter)?.submitList(state.story)
        }
    }
}
