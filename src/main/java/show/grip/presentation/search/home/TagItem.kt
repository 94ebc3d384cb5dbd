/*
 * Wraps a product tag entry as a tag list row that carries its click callback.
 */
package show.grip.presentation.search.home

import app.model7.ProductTagEntry
import app.model4.ContentFormatModel
import app.searchhome.SearchHomeItem

class TagItem(tagEntry: ProductTagEntry, val onTagClick: (ProductTagEntry) -> Unit) :
    TagListAdapter.Item<ContentFormatModel> {
    /**
     * Equal tag keys give equal ids, but different keys can collide.
     */
    override val itemId = tagEntry.productTagKey.hashCode().toLong()
    override val viewModel = SearchHomeItem(tagEntry, this)
}
