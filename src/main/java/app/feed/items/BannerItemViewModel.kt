/*
 * Adapts a banner entry for the list adapter: its model is an EntryListItem built from the index,
 * entry and click listener, and the banner id is the stable id.
 */
package app.feed.items

import adapter.BindingModelListAdapter
import app.lifecycle3.BannerClickListener
import app.model7.BannerEntry

class BannerItemViewModel(
    index: Int,
    bannerEntry: BannerEntry,
    onBannerClick: BannerClickListener
) : BindingModelListAdapter.BindingModel<Any> {
    val bannerId = bannerEntry.bannerId

    val entryItem = EntryListItem(index, bannerEntry, onBannerClick)

    override fun getModel(): Any = entryItem
    override val stableId: Any get() = bannerId
}
