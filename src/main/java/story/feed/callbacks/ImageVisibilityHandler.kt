/*
 * Gives one item-and-position function that forwards to whichever receiver its constructor was
 * given. With the story list view model it calls onDescriptionExpanded with the item as a
 * StoryDomain. With the feed view model it calls onImageVisibleChanged with the item as a
 * StoryEntryDomain.
 */
package story.feed.callbacks

import app.domain.entry.StoryEntryDomain
import app.story.domain.StoryDomain
import app.story.list.StoryListCallbacks
import app.story.list.StoryListViewModel
import feed.storylist.viewmodel.FeedStoryListViewModel
import feed.storylist.viewmodel.MediaEventListener

class ImageVisibilityHandler : Function2<Any, Int, Unit> {

    // 0 forwards to the story list receiver, 1 to the feed receiver
    private val mode: Int
    private val callbacks: StoryListCallbacks?
    private val feedViewModel: MediaEventListener?

    constructor(callbacks: StoryListViewModel) {
        this.mode = 0
        this.callbacks = callbacks
        this.feedViewModel = null
    }

    constructor(feedViewModel: FeedStoryListViewModel) {
        this.mode = 1
        this.callbacks = null
        this.feedViewModel = feedViewModel
    }

    override operator fun invoke(item: Any, position: Int) {
        // Only the field for the chosen mode is set, so the non-null assertion holds; an item of
        // the wrong type for the mode throws ClassCastException.
        if (mode == 0) {
            callbacks!!.onDescriptionExpanded(item as StoryDomain, position)
        } else {
            feedViewModel!!.onImageVisibleChanged(item as StoryEntryDomain, position)
        }
    }
}
