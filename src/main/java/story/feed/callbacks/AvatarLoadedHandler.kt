/*
 * Adapts the callbacks into a story, position and bitmap function, passing each argument straight
 * to onImageLoaded.
 */
package story.feed.callbacks

import android.graphics.Bitmap
import app.story.domain.StoryDomain
import app.story.list.StoryListCallbacks

class AvatarLoadedHandler(private val callbacks: StoryListCallbacks) : Function3<StoryDomain, Int, Bitmap, Unit> {

    override operator fun invoke(item: StoryDomain, position: Int, bitmap: Bitmap) {
        callbacks.onImageLoaded(item, position, bitmap)
    }
}
