/*
 * Adapts onItemsLoaded into a list-and-position function, passing the position first and the list
 * cast unchecked to strings.
 */
package story.feed.callbacks

import app.story.domain.StoryDomain
import app.story.list.StoryListCallbacks

class ImageClickListHandler(private val callbacks: StoryListCallbacks) : Function2<List<*>, Int, Unit> {

    override operator fun invoke(items: List<*>, position: Int) {
        @Suppress("UNCHECKED_CAST")
        callbacks.onItemsLoaded(position, items as List<String>)
    }
}
