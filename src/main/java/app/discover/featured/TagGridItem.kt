/*
 * Binding model for the child tag grid: it holds the tag entries and exposes a
 * ProductTagItemsProvider built from itself, under the fixed key "childTagNameGrid".
 */
package app.discover.featured

import adapter.BindingModelListAdapter.BindingModel
import app.lifecycle3.TagClickListener
import app.model7.ProductTagEntry

class TagGridItem(
    val tagEntries: List<ProductTagEntry>,
    onTagClick: TagClickListener,
) : BindingModel<Any> {
    override val stableId: Any
        get() = "childTagNameGrid"

    val tagGridState = ProductTagItemsProvider(this, onTagClick)
    override fun getModel(): Any = tagGridState
}
