package app.discover

import app.model7.DiscoverShortsContentEntry
import adapter.BindingModelListAdapter

class DiscoverShortsItem(val entry: DiscoverShortsContentEntry, val onClick: Function1<DiscoverShortsContentEntry, Unit>) : BindingModelListAdapter.BindingModel {
    val viewState: ImageItem
    val contentKey: String = this.entry.id

    override val model: Any?
        get() {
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
