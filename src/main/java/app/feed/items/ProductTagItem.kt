/*
 * Wraps a product tag entry as an adapter binding model keyed by its tag key. The nested state
 * computes its title, loading and selected flags once, so a new selection or highlight setting
 * needs a new item.
 */
package app.feed.items

import adapter.BindingModelListAdapter
import app.ui.contract.ListItemModel
import app.model7.ProductTagEntry
import show.grip.domain.model.ProductTagKey

class ProductTagItem(
    tagEntry: ProductTagEntry,
    selectedKey: Long?,
    isHighlightEnabled: Boolean,
    onTagClick: Function1<ProductTagEntry, Unit>
) : BindingModelListAdapter.BindingModel<ProductTagItem.ProductTagState> {

    val tagKey: ProductTagKey = tagEntry.productTagKey
    val tagState = ProductTagState(tagEntry, selectedKey, isHighlightEnabled, onTagClick)

    override val stableId: ProductTagKey
        get() = tagKey

    override fun getModel(): ProductTagState = tagState

    class ProductTagState(
        tagEntry: ProductTagEntry,
        selectedKey: Long?,
        isHighlightEnabled: Boolean,
        onClick: Function1<ProductTagEntry, Unit>
    ) : ListItemModel {

        private val title = tagEntry.tagName
        override fun getTitle() = title
        /**
         * Loading means this tag's sequence equals selectedKey; a null selectedKey matches no tag.
         */
        private val loading = selectedKey != null && tagEntry.tagSeq == selectedKey
        override fun isLoading() = loading
        /**
         * Selection ignores selectedKey: only the highlight switch and the tag's live flag count.
         */
        private val selected = isHighlightEnabled && tagEntry.live
        override fun isSelected() = selected
        private val action: () -> Unit = { onClick(tagEntry) }
        override fun getAction() = action
    }
}
