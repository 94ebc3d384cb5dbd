/*
 * Function object that forwards a story entry and an integer, in order, to onItemDownloaded.
 */
package feed.presenter

import app.domain.entry.StoryEntryDomain
import feed.storylist.viewmodel.MediaEventListener

class ItemActionRefA(
    private val receiver: MediaEventListener,
) : Function2<StoryEntryDomain, Int, Unit> {
    override fun invoke(p0: StoryEntryDomain, p1: Int) {
        receiver.onItemDownloaded(p0, p1)
    }
}
