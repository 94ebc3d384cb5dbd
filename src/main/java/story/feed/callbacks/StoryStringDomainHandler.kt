/*
 * Adapts onItemTagged into a function of a string, a story and a position, forwarding them
 * unchanged and in order.
 */
package story.feed.callbacks

import app.story.domain.StoryDomain
import app.story.list.StoryListCallbacks

class StoryStringDomainHandler(private val callbacks: StoryListCallbacks) : Function3<String, StoryDomain, Int, Unit> {

    override operator fun invoke(tag: String, item: StoryDomain, position: Int) {
        callbacks.onItemTagged(tag, item, position)
    }
}
