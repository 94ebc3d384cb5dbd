/*
 * Adapts onStatusUpdated into a two-string-and-position function, moving the position from last to
 * first.
 */
package story.feed.callbacks

import app.story.list.StoryListCallbacks

class StringPairHandler(private val callbacks: StoryListCallbacks) : Function3<String, String, Int, Unit> {

    override operator fun invoke(first: String, second: String, position: Int) {
        callbacks.onStatusUpdated(position, first, second)
    }
}
