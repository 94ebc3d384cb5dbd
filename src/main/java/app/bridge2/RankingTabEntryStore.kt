package app.bridge2

import app.cache.convert.Executor2
import app.data.dao.EntryRelationLoaderBase
import app.data.dao.MoreListDao
import app.data.dao.RankingTabEntryDao
import app.mapper2.MoreListEntityMapper
import moreList.EntryDataStore
import moreList.MoreListWriter
import show.grip.data.api.responses.ranking.DiscoverRankingTabEntryResponse
import show.grip.data.api.responses.ranking.RankingEntryResponse
import show.grip.data.database.entities.RankingTabEntryEntity
import show.grip.domain.model.DiscoverRankingType

/**
 * Writes ranking tab entries into a more-list; each entry is keyed by its position index in the
 * list, which becomes the row id.
 */
class RankingTabEntryStore(
    private val moreListDao: MoreListDao,
    moreListResponseToMoreListEntity: MoreListEntityMapper,
    entryDao: EntryRelationLoaderBase,
    private val transactionRunner: Executor2,
    private val rankingDao: RankingTabEntryDao,
    private val rankingEntryDataStore: EntryDataStore<RankingEntryResponse>
) : MoreListWriter<DiscoverRankingTabEntryResponse>(
    moreListDao,
    moreListResponseToMoreListEntity,
    entryDao,
    transactionRunner
) {

    override fun insertEntry(response: DiscoverRankingTabEntryResponse, moreListId: Long, index: Long) {
        // Entries whose content type is not recognised are dropped entirely, so neither the
        // ranking row nor its content is stored for that index.
        if (response.contentType == DiscoverRankingType.UNKNOWN) {
            return
        }

        val rankingTabEntryEntity = RankingTabEntryEntity(
            rowId = index,
            tag = response.tagSeq,
            tagName = response.tagName,
            tagDesc = response.tagDesc,
            contentType = response.contentType,
            tagLabelExists = response.content != null,
            scheme = response.scheme
        )

        rankingDao.insert(rankingTabEntryEntity)
        // Content is stored under the same index as the ranking row, so the two stay joined by row
        // id.
        rankingEntryDataStore.store(index, response.orEmptyContent())
    }
}
