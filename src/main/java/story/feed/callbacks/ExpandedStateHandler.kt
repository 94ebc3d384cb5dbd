/*
 * Adapts onItemSelectionChanged into a four-argument function, passing the flag, first integer,
 * story and second integer on in the same order.
 */
package story.feed.callbacks

import app.story.domain.StoryDomain
import app.story.list.StoryListCallbacks

class ExpandedStateHandler(private val callbacks: StoryListCallbacks) : Function4<Boolean, Int, StoryDomain, Int, Unit> {

    override operator fun invoke(expanded: Boolean, first: Int, item: StoryDomain, second: Int) {
        callbacks.onItemSelectionChanged(expanded, first, item, second)
    }
}
