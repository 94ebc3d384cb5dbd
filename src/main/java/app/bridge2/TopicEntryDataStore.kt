/*
 * Saves one topic entry response as a topic row for the entry plus its child items, using itemType
 * to pick the concrete response type. Banner items go to bannerDataStore and the four product item
 * kinds go to productDataStore, all keyed by entryId. Unlike StoreEntryDataStore, the write runs
 * directly on the caller's thread rather than through transactionRunner.
 */
package app.bridge2

import app.cache.convert.Executor2
import app.data.dao.CommentEntryDao2
import app.data.dao.MoreListDao
import app.data.dao.TopicEntryDao
import app.mapper2.MoreListEntityMapper
import app.mapper2.TopicEntryMapper
import moreList.EntryDataStore
import moreList.MoreListWriter
import show.grip.data.api.responses.BannerEntryResponse
import show.grip.data.api.responses.ProductEntryResponse
import show.grip.data.api.responses.TopicEntryBannersResponse
import show.grip.data.api.responses.TopicEntryEditedProductsResponse
import show.grip.data.api.responses.TopicEntryEditedSmallProductsResponse
import show.grip.data.api.responses.TopicEntryRankedProductsResponse
import show.grip.data.api.responses.TopicEntryResponse
import show.grip.data.api.responses.TopicEntryTimeDealProductsResponse
import show.grip.domain.model.TopicItemType

class TopicEntryDataStore(
    moreListDao: MoreListDao,
    moreListResponseToMoreListEntity: MoreListEntityMapper,
    entryDao: CommentEntryDao2,
    transactionRunner: Executor2,
    val topicEntryDao: TopicEntryDao,
    val productDataStore: EntryDataStore<ProductEntryResponse>,
    val bannerDataStore: EntryDataStore<BannerEntryResponse>,
    val topicEntryResponseToTopicEntryEntity: TopicEntryMapper
) : MoreListWriter<TopicEntryResponse>(
    moreListDao,
    moreListResponseToMoreListEntity,
    entryDao,
    transactionRunner
) {

    /**
     * listId is not used. The topic row and its children are keyed only by entryId, and the same
     * entryId is passed to the child store as their parent.
     */
    override fun saveResponse(response: TopicEntryResponse, listId: Long, entryId: Long) {
        when (response.itemType) {
            // UNKNOWN writes nothing, neither a topic row nor any children.
            TopicItemType.UNKNOWN -> { /* ignore */
            }

            TopicItemType.BANNERS -> {
                // The bare `as` statement smart-casts response for the rest of the branch, so
                // response.list is the subtype's list. A mismatched type throws ClassCastException
                // before any insert.
                response as TopicEntryBannersResponse
                // The topic row is built by the TopicEntryMapper.toTopicEntry function rather than
                // the injected topicEntryResponseToTopicEntryEntity instance. In every branch it
                // is inserted before the children.
                topicEntryDao.insert(TopicEntryMapper.toTopicEntry(entryId, response))
                bannerDataStore.persistEntries(entryId, true, response.list)
            }

            TopicItemType.RANKED_PRODUCTS -> {
                response as TopicEntryRankedProductsResponse
                topicEntryDao.insert(TopicEntryMapper.toTopicEntry(entryId, response))
                productDataStore.persistEntries(entryId, true, response.list)

            }

            TopicItemType.EDITED_PRODUCTS -> {
                response as TopicEntryEditedProductsResponse
                topicEntryDao.insert(TopicEntryMapper.toTopicEntry(entryId, response))
                productDataStore.persistEntries(entryId, true, response.list)

            }

            TopicItemType.TIME_DEAL_PRODUCTS -> {
                response as TopicEntryTimeDealProductsResponse
                topicEntryDao.insert(TopicEntryMapper.toTopicEntry(entryId, response))
                productDataStore.persistEntries(entryId, true, response.list)


            }

            TopicItemType.EDITED_SMALL_PRODUCTS -> {
                response as TopicEntryEditedSmallProductsResponse
                topicEntryDao.insert(TopicEntryMapper.toTopicEntry(entryId, response))
                productDataStore.persistEntries(entryId, true, response.list)

            }
        }
    }
}
