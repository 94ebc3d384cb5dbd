/*
 * Adapts onItemLiked into a story-and-position function, so it can be passed where such a function
 * is expected.
 */
package story.feed.callbacks

import app.story.domain.StoryDomain
import app.story.list.StoryListCallbacks

class StoryDomainVisibleHandler(private val callbacks: StoryListCallbacks) : Function2<StoryDomain, Int, Unit> {

    override operator fun invoke(item: StoryDomain, position: Int) {
        callbacks.onItemLiked(item, position)
    }
}
