/*
 * Turns a product tag entry into the ContentInfoModel that the list binds to, keyed by the tag's
 * product key.
 */
package app.feed.items

import adapter.BindingModelListAdapter
import app.model4.ContentInfoModel
import app.model7.ProductTagEntry
import show.grip.domain.model.ProductTagKey

/**
 * 상품 태그 표시 UI를 위한 모델
 * @property tagEntry 상품 태그 정보
 * @property onTagClick 상품 클릭 람다
 */
class TagItemViewModel(
    val tagEntry: ProductTagEntry,
    val onTagClick: (ProductTagEntry) -> Unit
) : BindingModelListAdapter.BindingModel<Any> {
    val productKey: ProductTagKey = tagEntry.productTagKey

    /**
     * Icon, live flag and name are read from tagEntry once, when this item is built; the click
     * lambda captures tagEntry, so a click passes the whole entry to onTagClick.
     */
    val contentInfo: ContentInfoModel = object : ContentInfoModel {
        private val iconUrl = tagEntry.iconUrl
        private val live = tagEntry.live
        private val tagName = tagEntry.tagName
        private val onClick: () -> Unit = { onTagClick(tagEntry) }

        override fun getIconUrl(): String? {
            return iconUrl
        }

        override fun getOnClick(): () -> Unit {
            return onClick
        }

        override fun getTagName(): String? {
            return tagName
        }

        // Returns the live flag read from tagEntry at construction.
        override fun isLive(): Boolean {
            return live
        }
    }

    override fun getModel(): Any = contentInfo
    override val stableId: Any get() = productKey
}
