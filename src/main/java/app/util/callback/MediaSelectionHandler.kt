/*
 * Passes tab selections on to onMediaSelected, adding the tabSeq of the tab selected at that
 * moment.
 */
package app.util.callback

import androidx.lifecycle.LiveData
import app.convert.orZero
import app.model7.DiscoverEntryMediaGrid
import app.model7.MediaTabEntry

class MediaSelectionHandler(private val carouselState: DiscoverEntryMediaGrid, private val selectedTabIndex: LiveData<Int>, private val onMediaSelected: (Int, Long, MediaTabEntry) -> Unit) : (Int, MediaTabEntry) -> Unit {

    override fun invoke(position: Int, media: MediaTabEntry) {
        // Uses 0L when the selected index is outside list.
        onMediaSelected.invoke(position, carouselState.list.getOrNull(selectedTabIndex.value.orZero())?.tabSeq ?: 0L, media)
    }
}
