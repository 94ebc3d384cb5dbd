/*
 * Persists a shorts curation response by converting it with toEntity, keyed by entryId, and
 * passing the result to the ShortsCurationEntryCallback's accept. Nothing here goes through
 * transactionRunner; the callback runs synchronously inside saveResponse.
 */
package app.bridge2

import app.cache.convert.Executor2
import app.data.dao.CommentEntryDao2
import app.data.dao.MoreListDao
import app.data.dao.ShortsCurationEntryCallback
import app.mapper2.MoreListEntityMapper
import moreList.MoreListWriter
import show.grip.data.api.responses.ShortsCurationEntryResponse

class ShortsCurationEntryCache(
    moreListDao: MoreListDao,
    moreListResponseToMoreListEntity: MoreListEntityMapper,
    entryDao: CommentEntryDao2,
    transactionRunner: Executor2,
    private val shortsCurationEntryDao: ShortsCurationEntryCallback,
) : MoreListWriter<ShortsCurationEntryResponse>(
    moreListDao,
    moreListResponseToMoreListEntity,
    entryDao,
    transactionRunner
) {

    override fun saveResponse(
        response: ShortsCurationEntryResponse,
        parentId: Long,
        entryId: Long
    ) {
        shortsCurationEntryDao.accept(response.toEntity(entryId))
    }
}
