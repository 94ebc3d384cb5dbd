/*
 * Saves a price filter entry and then its product list. The filter response is converted to an
 * entity and inserted first, and its products are then persisted under the same media id through
 * the product store.
 */
package app.bridge2

import app.cache.convert.Executor2
import app.data.dao.CommentEntryDao2
import app.data.dao.MoreListDao
import app.data.dao.PriceFilterEntryDao2
import app.mapper2.MoreListEntityMapper
import app.mapper2.PriceFilterEntryToEntity
import moreList.EntryDataStore
import moreList.MoreListWriter
import show.grip.data.api.responses.PriceFilterEntryResponse
import show.grip.data.api.responses.ProductEntryResponse
import show.grip.data.database.entities.PriceFilterEntryEntity

class PriceFilterEntryStore(
    moreListDao: MoreListDao,
    moreListResponseToMoreListEntity: MoreListEntityMapper,
    entryDao: CommentEntryDao2,
    transactionRunner: Executor2,
    private val priceFilterEntryDao: PriceFilterEntryDao2,
    private val productDataStore: EntryDataStore<ProductEntryResponse>,
    private val priceFilterEntryResponseToPriceFilterEntryEntity: PriceFilterEntryToEntity
) : MoreListWriter<PriceFilterEntryResponse>(moreListDao, moreListResponseToMoreListEntity, entryDao, transactionRunner) {

    override fun saveResponse(response: PriceFilterEntryResponse, listId: Long, mediaId: Long) {
        // The mapper converts with mediaId first, then the response.
        val entity = priceFilterEntryResponseToPriceFilterEntryEntity.convert(mediaId, response) as PriceFilterEntryEntity
        // The cast to PriceFilterEntryEntity throws if the mapper returns another type, and in
        // that case nothing is inserted.
        priceFilterEntryDao.insert(entity)
        // Products use mediaId as their list id rather than listId, and clearBeforeSave asks the
        // product store to clear that list before the new items are saved.
        productDataStore.persistEntries(listId = mediaId, clearBeforeSave = true, responses = response.list)
    }
}
