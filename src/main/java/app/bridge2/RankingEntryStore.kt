/*
 * Saves a ranking entry and its ranked items, choosing the item store by the response's
 * DiscoverRankingType. Each known type casts the response to its tab class, inserts the ranking
 * row, then persists that tab's list under the media id. Content and live rankings share the
 * content store, products use the product store, and grippers use the gripper store.
 */
package app.bridge2

import app.cache.convert.Executor2
import app.data.dao.CommentEntryDao2
import app.data.dao.MoreListDao
import app.data.dao.RankingEntryDao
import app.mapper2.MoreListEntityMapper
import moreList.EntryDataStore
import moreList.MoreListWriter
import show.grip.data.api.responses.ContentEntryResponse
import show.grip.data.api.responses.ProductEntryResponse
import show.grip.data.api.responses.ranking.ContentTabRankingEntryResponse
import show.grip.data.api.responses.ranking.GripperEntryResponse
import show.grip.data.api.responses.ranking.GripperTabRankingEntryResponse
import show.grip.data.api.responses.ranking.LiveTabRankingEntryResponse
import show.grip.data.api.responses.ranking.ProductTabRankingEntryResponse
import show.grip.data.api.responses.ranking.RankingEntryResponse
import show.grip.data.database.entities.RankingEntryEntity
import show.grip.domain.model.DiscoverRankingType

class RankingEntryStore(
    moreListDao: MoreListDao,
    moreListResponseToMoreListEntity: MoreListEntityMapper,
    entryDao: CommentEntryDao2,
    transactionRunner: Executor2,
    private val rankingDao: RankingEntryDao,
    private val productDataStore: EntryDataStore<ProductEntryResponse>,
    private val contentDataStore: EntryDataStore<ContentEntryResponse>,
    private val gripperRankingDataStore: EntryDataStore<GripperEntryResponse>
) : MoreListWriter<RankingEntryResponse>(moreListDao, moreListResponseToMoreListEntity, entryDao, transactionRunner) {

    override fun saveResponse(response: RankingEntryResponse, listId: Long, mediaId: Long) {
        // Each known type casts before anything is written, so a class that does not match
        // contentType throws ClassCastException and stores nothing.
        when (response.contentType) {
            // UNKNOWN writes nothing, not even the ranking row.
            DiscoverRankingType.UNKNOWN -> {
            }
            DiscoverRankingType.CONTENT_RANKING -> {
                (response as ContentTabRankingEntryResponse).also {
                    // The ranking row is inserted before its list and is built from the response
                    // as passed in.
                    rankingDao.insert(RankingEntryEntity.fromResponse(entryId = mediaId, response = response))
                    // Items are stored with mediaId as their list id rather than listId, and
                    // clearing of that list is requested first.
                    contentDataStore.persistEntries(listId = mediaId, clearBeforeSave = true, responses = it.list)
                }
            }
            DiscoverRankingType.PRODUCT_RANKING -> {
                (response as ProductTabRankingEntryResponse).also {
                    rankingDao.insert(RankingEntryEntity.fromResponse(entryId = mediaId, response = response))
                    productDataStore.persistEntries(listId = mediaId, clearBeforeSave = true, responses = it.list)
                }
            }
            // Live rankings reuse the content store, so their items are written the same way as
            // CONTENT_RANKING items.
            DiscoverRankingType.LIVE_RANKING -> {
                (response as LiveTabRankingEntryResponse).also {
                    rankingDao.insert(RankingEntryEntity.fromResponse(entryId = mediaId, response = response))
                    // For the list to be accepted here, LiveTabRankingEntryResponse.list must hold
                    // ContentEntryResponse items.
                    contentDataStore.persistEntries(listId = mediaId, clearBeforeSave = true, responses = it.list)
                }
            }
            DiscoverRankingType.GRIPPER_RANKING -> {
                (response as GripperTabRankingEntryResponse).also {
                    rankingDao.insert(RankingEntryEntity.fromResponse(entryId = mediaId, response = response))
                    // Gripper items go to their own store, again under mediaId with clearing
                    // requested.
                    gripperRankingDataStore.persistEntries(listId = mediaId, clearBeforeSave = true, responses = it.list)
                }
            }
        }
    }
}
