/*
 * Wires together the DAOs, mappers and child entry stores needed to save a store entry, and hands
 * each store entry response to a StoreEntryWriteTask run on transactionRunner. The class holds no
 * write logic of its own: the task reads storeEntryDao and the child stores (banner, topic,
 * product, product tag, price filter) from this instance, so the fields the task uses must stay
 * public vals. The first four constructor arguments only pass through to MoreListWriter.
 */
package app.bridge2

import app.cache.convert.Executor2
import app.data.dao.CommentEntryDao2
import app.data.dao.MoreListDao
import app.data.dao.StoreEntryDao
import app.mapper2.MoreListEntityMapper
import app.mapper2.StoreEntryBannerMapper
import app.mapper2.StoreEntryCartMapper
import app.mapper2.StoreEntryGriptemProductsMapper
import app.mapper2.StoreEntryHistoryMapper
import app.mapper2.StoreEntryNewProductsMapper
import app.mapper2.StoreEntryPriceFilterMapper
import app.mapper2.StoreEntryProductMapper
import app.mapper2.StoreEntryReviewedProductsMapper
import app.mapper2.StoreEntryTagsMapper
import app.mapper2.StoreEntryTitleMapper
import app.mapper2.StoreEntryTopicsMapper
import moreList.EntryDataStore
import moreList.MoreListWriter
import show.grip.data.api.responses.BannerEntryResponse
import show.grip.data.api.responses.PriceFilterEntryResponse
import show.grip.data.api.responses.ProductEntryResponse
import show.grip.data.api.responses.ProductTagEntryResponse
import show.grip.data.api.responses.StoreEntryResponse
import show.grip.data.api.responses.TopicEntryResponse

class StoreEntryDataStore(
    moreListDao: MoreListDao,
    moreListResponseToMoreListEntity: MoreListEntityMapper,
    entryDao: CommentEntryDao2,
    transactionRunner: Executor2,
    val storeEntryDao: StoreEntryDao,
    val storeEntryTopicsResponseToStoreEntryEntity: StoreEntryTopicsMapper,
    val storeEntryTagsResponseToStoreEntryEntity: StoreEntryTagsMapper,
    val storeEntryProductResponseToStoreEntryEntity: StoreEntryProductMapper,
    val storeEntryGriptemProductsResponseToStoreEntryEntity: StoreEntryGriptemProductsMapper,
    val storeEntryCartResponseToStoreEntryEntity: StoreEntryCartMapper,
    val storeEntryReviewedProductsResponseToStoreEntryEntity: StoreEntryReviewedProductsMapper,
    val storeEntryPriceFilterProductsResponseToStoreEntryEntity: StoreEntryPriceFilterMapper,
    val storeEntryNewProductsResponseToStoreEntryEntity: StoreEntryNewProductsMapper,
    val storeEntryTitleResponseToStoreEntryEntity: StoreEntryTitleMapper,
    val storeEntryBannerResponseToStoreEntryEntity: StoreEntryBannerMapper,
    val storeEntryHistoryResponseToStoreEntryEntity: StoreEntryHistoryMapper,
    val productDataStore: EntryDataStore<ProductEntryResponse>,
    val productTagEntryDataStore: EntryDataStore<ProductTagEntryResponse>,
    val topicEntryDataStore: EntryDataStore<TopicEntryResponse>,
    val priceFilterEntryDataStore: EntryDataStore<PriceFilterEntryResponse>,
    val bannerEntryDataStore: EntryDataStore<BannerEntryResponse>
) : MoreListWriter<StoreEntryResponse>(
    moreListDao,
    moreListResponseToMoreListEntity,
    entryDao,
    transactionRunner
) {

    // The second argument arrives in the position CoreLiveEntryDataStore names listId, and here it
    // is forwarded as the task's timestamp. The task uses it only when a PRODUCT response is
    // handed on to productDataStore.saveResponse.
    override fun saveResponse(response: StoreEntryResponse, timestamp: Long, entryId: Long) {
        // The write runs inside the runner rather than directly on the caller's thread, so one
        // task invocation writes the parent row and all its child rows for a response.
        transactionRunner.execute(StoreEntryWriteTask(response, this, entryId, timestamp))
    }
}
