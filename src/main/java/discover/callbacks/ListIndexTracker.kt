/*
 * Logs a menu-list entry for every position up to the visible top and bottom positions. Each entry
 * carries the list's view id, the section index, the entry id and the entry's position.
 */
package discover.callbacks

import app.model7.DiscoverEntryMenuList
import app.deferred.MenuListHolder
import show.grip.presentation.main.discover.experiment.DiscoverViewModel

internal class ListIndexTracker(
    private val source: DiscoverEntryMenuList,
    private val tracker: DiscoverViewModel.DiscoverStreams,
    private val index: Int,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        val pos = p1 as MenuListHolder.VisiblePosition
        val top = pos.topPosition
        val vid = source.viewId
        // The range is inclusive, so a top position of 2 logs entries 0, 1 and 2. A top position
        // of -1 gives an empty range.
        for (i in 0..top) {
            tracker.logMenuClick(vid, index, source.topEntries[i].id, i)
        }
        val bot = pos.bottomPosition
        // A bottom position of -1 means no bottom rows are visible, so the bottom list is skipped.
        if (bot != -1) {
            for (i in 0..bot) {
                tracker.logMenuClick(vid, index, source.bottomEntries[i].id, i)
            }
        }
    }
}
