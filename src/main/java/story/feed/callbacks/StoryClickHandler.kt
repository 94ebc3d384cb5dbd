/*
 * Gives one payload-and-position function that forwards to whichever receiver its constructor was
 * given. The story list receiver gets onProfileImageClicked with the payload as a StoryDomain.
 */
package story.feed.callbacks

import app.story.domain.StoryDomain
import app.story.list.StoryListCallbacks
import app.story.list.StoryListViewModel
import feed.storylist.viewmodel.FeedStoryListViewModel
import feed.storylist.viewmodel.MediaEventListener

class StoryClickHandler : Function2<Any, Int, Unit> {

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

    override operator fun invoke(payload: Any, position: Int) {
        if (mode == 0) {
            callbacks!!.onProfileImageClicked(payload as StoryDomain, position)
        } else {
            // The feed receiver takes the position first and the payload as a list, so in this
            // mode callers must pass a List or the cast throws.
            feedViewModel!!.onStoryImageClicked(position, payload as List<*>)
        }
    }
}
