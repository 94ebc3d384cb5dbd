/*
 * Wraps a media tab entry as a list binding model: the constructor arguments build the
 * MediaTabContent that getModel returns, and the entry's tabSeq becomes stableId.
 */
package app.mediatab

import adapter.BindingModelListAdapter
import app.model7.MediaTabEntry

class MediaTabItem(
    galleryIndex: Int,
    onTabClicked: (Int, Long) -> Unit,
    mediaTabEntry: MediaTabEntry,
    selected: Boolean,
) : BindingModelListAdapter.BindingModel<Any> {
    val tabId: Long = mediaTabEntry.tabSeq
    val content: MediaTabContent = MediaTabContent(
        galleryIndex,
        onTabClicked,
        mediaTabEntry,
        selected
    )

    private val model: Any = content
    override fun getModel() = model
    override val stableId: Any = tabId
}
