/*
 * Function object that forwards a story entry, an integer and a bitmap, unchanged and in order, to
 * onItemPreviewLoaded.
 */
package feed.presenter

import android.graphics.Bitmap
import app.domain.entry.StoryEntryDomain
import feed.storylist.viewmodel.MediaEventListener

class BitmapActionRef(
    private val receiver: MediaEventListener,
) : Function3<StoryEntryDomain, Int, Bitmap, Unit> {
    override fun invoke(p0: StoryEntryDomain, p1: Int, p2: Bitmap) {
        receiver.onItemPreviewLoaded(p0, p1, p2)
    }
}
