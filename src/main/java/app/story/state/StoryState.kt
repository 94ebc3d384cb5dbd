/*
 * Holds the story screen's state as a sealed type; isLoading and isRefreshing default to false,
 * and Loading and Refreshing each override one of them, so Content and Error report neither.
 */
package app.story.state

import story.model.StoryDetailAndSuggestionListItem

sealed class StoryState {
    open val isLoading: Boolean = false
    open val isRefreshing: Boolean = false

    data class Content(val story: List<StoryDetailAndSuggestionListItem>, val suggestionsTitle: String) : StoryState()

    data class Error(val message: String) : StoryState()

    data object Loading : StoryState() {
        override val isLoading = true
    }

    data object Refreshing : StoryState() {
        override val isRefreshing = true
    }
}
