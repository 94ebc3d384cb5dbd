package app.bridge2

import app.cache.convert.Executor2
import app.data.dao.CommentEntryDao2
import app.data.dao.CoreLiveEntryDao
import app.data.dao.MoreListDao
import app.mapper2.MoreListEntityMapper
import moreList.MoreListWriter
import show.grip.data.api.responses.CoreLiveEntryResponse

class CoreLiveEntryDataStore(
    moreListDao: MoreListDao,
    moreListResponseToMoreListEntity: MoreListEntityMapper,
    entryDao: CommentEntryDao2,
    transactionRunner: Executor2,
    val coreLiveEntryDao: CoreLiveEntryDao
) : MoreListWriter<CoreLiveEntryResponse>(
    moreListDao,
    moreListResponseToMoreListEntity,
    entryDao,
    transactionRunner
) {

    /**
     * Unlike the store and topic writers, this one inserts directly without transactionRunner, and
     * listId is ignored; the row is keyed only by entryId.
     */
    override fun saveResponse(response: CoreLiveEntryResponse, listId: Long, entryId: Long) {
        coreLiveEntryDao.insert(response.toEntity(entryId))
    }
}
