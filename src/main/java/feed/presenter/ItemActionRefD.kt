/*
 * Function object that forwards a boolean, an integer, a story entry and another integer, in
 * order, to onItemsToggled.
 */
package feed.presenter

import app.domain.entry.StoryEntryDomain
import feed.storylist.viewmodel.MediaEventListener

class ItemActionRefD(
    private val receiver: MediaEventListener,
) : Function4<Boolean, Int, StoryEntryDomain, Int, Unit> {
    override fun invoke(p0: Boolean, p1: Int, p2: StoryEntryDomain, p3: Int) {
        receiver.onItemsToggled(p0, p1, p2, p3)
    }
}
