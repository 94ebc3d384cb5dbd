/*
 * Adapts onThumbnailLoaded into a function of story, position and bitmap, passing each argument
 * through in the same order.
 */
package story.feed.callbacks

import android.graphics.Bitmap
import app.story.domain.StoryDomain
import app.story.list.StoryListCallbacks

class ThumbnailLoadedHandler(private val callbacks: StoryListCallbacks) : Function3<StoryDomain, Int, Bitmap, Unit> {

    override operator fun invoke(item: StoryDomain, position: Int, bitmap: Bitmap) {
        callbacks.onThumbnailLoaded(item, position, bitmap)
    }
}
