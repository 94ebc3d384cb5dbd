/*
 * Sealed screen states; isLoading is true only for Loading, isRefreshing only for Refreshing.
 */
package story.ui2

import app.domain.entry.FeedEntryDomain

sealed class StoryState {
    open fun isLoading() = false
    open fun isRefreshing() = false

    data object Loading : StoryState() {
        override fun isLoading() = true
    }

    data object Refreshing : StoryState() {
        override fun isRefreshing() = true
    }

    /**
     * position is a nullable var, so it can change after the Content is created.
     */
    data class Content(
        val stories: List<FeedEntryDomain.FeedStoryEntryDomain>,
        var position: Int?,
    ) : StoryState()

    data object Error : StoryState()
}
