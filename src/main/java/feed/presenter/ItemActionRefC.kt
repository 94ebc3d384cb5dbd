/*
 * Function object that forwards a story entry and two integers, unchanged, to
 * onItemProgressChanged.
 */
package feed.presenter

import app.domain.entry.StoryEntryDomain
import feed.storylist.viewmodel.MediaEventListener

class ItemActionRefC(private val receiver: MediaEventListener) : Function3<StoryEntryDomain, Int, Int, Unit> {
    override fun invoke(p0: StoryEntryDomain, p1: Int, p2: Int) {
        receiver.onItemProgressChanged(p0, p1, p2)
    }
}
