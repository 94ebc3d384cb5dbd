/*
 * Wraps a shorts content entry as a binding model: its model is an ImageItem built from this item
 * in init, and its stable id is the entry's id.
 */
package app.discover

import app.model7.DiscoverShortsContentEntry
import adapter.BindingModelListAdapter

class DiscoverShortsItem(val entry: DiscoverShortsContentEntry, val onClick: Function1<DiscoverShortsContentEntry, Unit>) : BindingModelListAdapter.BindingModel<Any?> {
    val viewState: ImageItem
    val contentKey: String = this.entry.id

    override fun getModel(): Any? {
            return this.viewState
        }

    override val stableId: Any
        get() {
            return this.contentKey
        }

    init {
        this.viewState = ImageItem(this)
    }
}
