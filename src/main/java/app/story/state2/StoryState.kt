/*
 * Models the story screen's states: content with stories, title text and the user's id, plus
 * loading, refreshing and error. Only Loading and Refreshing report true from their flag methods.
 */
package app.story.state2

import app.story.domain.StoryDomain

sealed class StoryState {
    open fun isLoading(): Boolean = false
    open fun isRefreshing(): Boolean = false
    data class Content(
        val stories: List<StoryDomain>,
        val titleText: String,
        val myUserId: String,
    ) : StoryState()

    data object Loading : StoryState() {
        override fun isLoading(): Boolean = true
    }

    data object Refreshing : StoryState() {
        override fun isRefreshing(): Boolean = true
    }

    data object Error : StoryState()
}
