/*
 * Writes one product tag detail response for a tag. It stores the tag's own row first, then its
 * sibling tags, child tags and featured products as three entry lists.
 */
package app.feed3

import show.grip.data.api.responses.ProductTagDetailResponse
import show.grip.data.database.entities.ProductTagEntity

class ProductTagDetailSaveTask(
    val repository: ClassificationRepositoryImpl,
    val detail: ProductTagDetailResponse,
    val tagId: Long
) : () -> Unit {

    override fun invoke() {
        repository.apply {
            // The entity takes its fields from detail.me and its title from detail.title.
            productTagDao.insertProductTag(
                detail.me.run { ProductTagEntity(tagSeq, tagName, imageUrl, imageWidth, imageHeight, detail.title) }
            )
            // Each list id comes from a key built by appending tagId, e.g. tagId 42 gives
            // SiblingProductTagsByTag42, so each tag has its own key for each list.
            productTagDataStore.saveEntryList(
                entryListIdGenerator.idFor("SiblingProductTagsByTag" + tagId), true, detail.siblings
            )
            productTagDataStore.saveEntryList(
                entryListIdGenerator.idFor("ChildProductTagsByTag" + tagId), true, detail.child
            )
            productEntryDataStore.saveEntryList(
                entryListIdGenerator.idFor("FeaturedProductsByTag" + tagId), true, detail.list
            )
        }
    }
}
