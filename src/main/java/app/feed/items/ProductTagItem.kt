package app.feed.items

import app.actions.Action5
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

    val tagKey: ProductTagKey = tagEntry.key
    val tagState = ProductTagState(tagEntry, selectedKey, isHighlightEnabled, onTagClick)

    override val stableId: ProductTagKey
        get() = tagKey

    override val model: ProductTagState
        get() = tagState

    class ProductTagState(
        tagEntry: ProductTagEntry,
        selectedKey: Long?,
        isHighlightEnabled: Boolean,
        onClick: Function1<ProductTagEntry, Unit>
    ) : ListItemModel {

        override val title = tagEntry.name
        /**
         * Shows loading only for the tag whose id equals selectedKey; a null selectedKey never
         * marks any tag as loading.
         */
        override val isLoading = selectedKey != null && tagEntry.id == selectedKey
        /**
         * Selection needs both the global highlight switch and the tag's own highlighted flag.
         */
        override val isSelected = isHighlightEnabled && tagEntry.highlighted
        override val action = Action5(2, onClick, tagEntry)
    }
}
