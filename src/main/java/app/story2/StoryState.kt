/*
 * Models the states of a story list screen as a sealed hierarchy: Content carries the stories,
 * type, pin flag, title data and a position, while Error, Loading and Refreshing are singletons.
 * The two flags default to false, and only Loading and Refreshing override them to true.
 */
package app.story2

import app.story.domain.StoryDomain
import app.story.domain.StoryType

sealed class StoryState {
    open val isLoading: Boolean
        get() = false
    open val isRefreshing: Boolean
        get() = false

    /**
     * Because position is a var in the primary constructor, it can be changed after creation and
     * still counts in equals and hashCode.
     */
    data class Content(
        val stories: List<StoryDomain>,
        val storyType: StoryType,
        val isPinned: Boolean,
        val titleData: TitleData,
        var position: Int? = null,
    ) : StoryState() {
        // isPinned is printed right after storyType, without a label
        override fun toString(): String =
            "Content(stories=$stories, storyType=$storyType$isPinned, titleData=$titleData, position=$position)"
    }

    data object Error : StoryState()

    data object Loading : StoryState() {
        override val isLoading: Boolean = true
    }

    data object Refreshing : StoryState() {
        override val isRefreshing: Boolean = true
    }
}
