/*
 * Function object that forwards a string, a story entry and an integer, in order, to onItemNamed.
 */
package feed.presenter

import app.domain.entry.StoryEntryDomain
import feed.storylist.viewmodel.MediaEventListener

class ItemActionRefB(
    private val receiver: MediaEventListener,
) : Function3<String, StoryEntryDomain, Int, Unit> {
    override fun invoke(p0: String, p1: StoryEntryDomain, p2: Int) {
        receiver.onItemNamed(p0, p1, p2)
    }
}
