/*
 * Saves a promotion entry row and then, depending on the promotion type, its nested media or
 * product list under the same media id. The type is matched by its enum ordinal, so reordering the
 * enum's constants changes which branch runs. Any ordinal above 2 throws
 * NoWhenBranchMatchedException.
 */
package app.bridge2

import app.cache.convert.Executor2
import app.data.dao.CommentEntryDao2
import app.data.dao.MoreListDao
import app.data.dao.PromotionEntryDao
import app.mapper2.MoreListEntityMapper
import moreList.EntryDataStore
import moreList.MoreListWriter
import show.grip.data.api.responses.ProductEntryResponse
import show.grip.data.api.responses.discover.carousel.MediaResponse
import show.grip.data.api.responses.discover.promotion.PromotionEntryResponse
import show.grip.data.api.responses.discover.promotion.PromotionMediaEntryResponse
import show.grip.data.api.responses.discover.promotion.PromotionProductEntryResponse
import show.grip.data.database.entities.PromotionEntryEntity

class PromotionEntryStore(
    moreListDao: MoreListDao,
    moreListResponseToMoreListEntity: MoreListEntityMapper,
    entryDao: CommentEntryDao2,
    transactionRunner: Executor2,
    private val promotionDao: PromotionEntryDao,
    private val mediaDataStore: EntryDataStore<MediaResponse>,
    private val productDataStore: EntryDataStore<ProductEntryResponse>
) : MoreListWriter<PromotionEntryResponse>(moreListDao, moreListResponseToMoreListEntity, entryDao, transactionRunner) {

    override fun saveResponse(response: PromotionEntryResponse, listId: Long, mediaId: Long) {
        // The promotion row is inserted for every type, before the ordinal is checked.
        promotionDao.insert(PromotionEntryEntity.fromResponse(entryId = mediaId, response = response))

        // The first promotion type has no nested list
        when (response.promotionType.ordinal) {
            0 -> Unit
            // Ordinal 1 casts to PromotionMediaEntryResponse, and its promotionList goes to the
            // media store under mediaId with clearing requested. If the class does not match, the
            // cast throws after the promotion row has been inserted.
            1 -> (response as PromotionMediaEntryResponse).let {
                mediaDataStore.persistEntries(listId = mediaId, clearBeforeSave = true, responses = it.promotionList)
            }

            // Ordinal 2 casts to PromotionProductEntryResponse and sends its list to the product
            // store in the same way.
            2 -> (response as PromotionProductEntryResponse).let {
                productDataStore.persistEntries(listId = mediaId, clearBeforeSave = true, responses = it.promotionList)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
