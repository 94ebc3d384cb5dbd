/*
 * Wraps a nearby content entry, its address and a click callback as a list binding model. The
 * entry id is the stable id, and a holder built once from this item is the model.
 */
package app.discover.nearby

import adapter.BindingModelListAdapter
import app.model7.DiscoverEntryNearbyContent

class NearbyContentItem(
    val discoverEntryNearbyContent: DiscoverEntryNearbyContent,
    val address: String,
    onClick: (DiscoverEntryNearbyContent) -> Unit
) : BindingModelListAdapter.BindingModel<Any> {
    val onClick: (DiscoverEntryNearbyContent) -> Unit = onClick
    val contentId = discoverEntryNearbyContent.id
    val itemHolder = NearbyContentItemHolder(this)

    override val stableId: Any get() = contentId

    override fun getModel() = itemHolder
}
