/*
 * Adapter binding model for a section of product tags whose stable id is the list of all tag keys
 * in entry order.
 */
package app.feed.items

import adapter.BindingModelListAdapter
import app.datastore.LiveDataMapper
import app.lifecycle3.BannerPayload
import app.model7.ProductTagEntry
import show.grip.domain.model.ProductTagKey

class TagSectionItem(
    payload: BannerPayload,
    val tagEntries: List<ProductTagEntry>,
    onTagClick: Function1<ProductTagEntry, Unit>,
    onMoreClick: Function0<Unit>,
    onPositionChanged: LiveDataMapper
) : BindingModelListAdapter.BindingModel<TagRowViewModel> {

    val section: TagRowViewModel
    override val stableId: ArrayList<ProductTagKey> = ArrayList(tagEntries.size)
    override val model: TagRowViewModel
        get() = section

    init {
        val iterator = tagEntries.iterator()
        while (iterator.hasNext()) {
            stableId.add(iterator.next().key)
        }
        // Built only after the key list is filled, and given this section so the row can build its
        // items from it.
        section = TagRowViewModel(payload, this, onPositionChanged, onTagClick, onMoreClick)
    }
}
