/*
 * Adapts onItemProgress into a function of a story and two integers, forwarding all three values
 * unchanged.
 */
package story.feed.callbacks

import app.story.domain.StoryDomain
import app.story.list.StoryListCallbacks

class StoryDomainIndexHandler(private val callbacks: StoryListCallbacks) : Function3<StoryDomain, Int, Int, Unit> {

    override operator fun invoke(item: StoryDomain, first: Int, second: Int) {
        callbacks.onItemProgress(item, first, second)
    }
}
