package app.util.callback

import adapter.BindingModelListAdapter.BindingModel
import app.model7.MediaTabEntry

/** A media grid's tab row: its tabs, the selected one, and the tab tap that selects another. */
class DiscoverMediaTabItem(
    val tabs: List<MediaTabEntry>,
    val selectedIndex: Int,
    val selectedTab: MediaTabEntry,
    val onTabClicked: (Int, Long?, MediaTabEntry) -> Unit,
) : BindingModel<DiscoverMediaTabItem> {
    override val stableId: Any = selectedTab.tabSeq

    override fun getModel() = this
}
