package storylist2

import app.ui.binding2.RefreshListBinding2
import androidx.core.view.isVisible
import app.common2.setProgressVisible
import app.story.feed2.StoryFeedAdapter
import app.story2.StoryState

/**
 * Reads the binding on every call, so it always acts on the current view.
 */
class LoadingProgressView(val getBinding: () -> RefreshListBinding2) {

    fun setProgressVisible(value: Boolean) {
        getBinding().progress.setProgressVisible(value)
    }

    /**
     * Shows one state of the story list: the content with its title, follow and create buttons, or
     * only the loading and refreshing indicators.
     */
    fun onChanged(state: StoryState) {
        when (state) {
            is StoryState.Content -> {
                setProgressVisible(false)
                getBinding().swipeRefresh.isRefreshing = false
                getBinding().run {
                    headerText.text = state.titleData.titleText
                    // The follow button shows only when not following and not the user's own list.
                    footerText.isVisible = !state.titleData.isFollow && !state.isPinned
                    actionButton.isVisible = state.isPinned
                }
                (getBinding().list.adapter as? StoryFeedAdapter)?.submitList(state.stories)
                // A pending position is consumed once, so a later emission of the same state does
                // not scroll again.
                state.position?.let {
                    state.position = null
                    getBinding().list.scrollToPosition(it)
                }
            }

            StoryState.Error -> {
                setProgressVisible(false)
                getBinding().swipeRefresh.isRefreshing = false
            }

            // Loading and Refreshing only toggle their indicator and leave the list as it is.
            StoryState.Loading -> setProgressVisible(state.isLoading)
            StoryState.Refreshing -> getBinding().swipeRefresh.isRefreshing = state.isRefreshing
        }
    }
}
