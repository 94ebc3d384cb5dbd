/*
 * Persists ranking tab list pages. Each tab item with a known content type becomes a
 * RankingTabEntryEntity whose entryId is the item index. Its content then goes to the ranking
 * entry data store under that same index, which links the tab row to its entries by key. Items of
 * UNKNOWN type are skipped entirely.
 */
package app.bridge2

import app.cache.convert.Executor2
import app.data.dao.CommentEntryDao2
import app.data.dao.MoreListDao
import app.data.dao.RankingTabEntryDao
import app.mapper2.MoreListEntityMapper
import moreList.EntryDataStore
import moreList.MoreListWriter
import show.grip.data.api.responses.ranking.DiscoverRankingTabEntryResponse
import show.grip.data.api.responses.ranking.RankingEntryResponse
import show.grip.data.database.entities.RankingTabEntryEntity
import show.grip.domain.model.DiscoverRankingType

class RankingTabEntryStore(
    moreListDao: MoreListDao,
    moreListResponseToMoreListEntity: MoreListEntityMapper,
    entryDao: CommentEntryDao2,
    transactionRunner: Executor2,
    private val rankingDao: RankingTabEntryDao,
    private val rankingEntryDataStore: EntryDataStore<RankingEntryResponse>
) : MoreListWriter<DiscoverRankingTabEntryResponse>(
    moreListDao,
    moreListResponseToMoreListEntity,
    entryDao,
    transactionRunner
) {

    override fun saveResponse(response: DiscoverRankingTabEntryResponse, moreListId: Long, index: Long) {
        // An UNKNOWN tab writes neither a tab row nor any content.
        if (response.contentType == DiscoverRankingType.UNKNOWN) {
            return
        }

        // isSelected comes from whether content arrived with the tab. A tab with content is stored
        // as selected, and one whose content is null is not.
        val rankingTabEntryEntity = RankingTabEntryEntity(
            entryId = index,
            tagSeq = response.tagSeq,
            tagName = response.tagName,
            tagDesc = response.tagDesc,
            contentType = response.contentType,
            isSelected = response.content != null,
            scheme = response.scheme
        )

        rankingDao.insert(rankingTabEntryEntity)
        // This runs after the tab row is inserted and uses the same index. The tab and its entries
        // therefore share one key.
        rankingEntryDataStore.saveEntry(index, response.orEmptyContent())
    }
}
