/*
 * Saves a WelveNor entry response for a more-list by converting it to an entity keyed by the media
 * id and inserting it through the inserter. listId is not used, and the remaining arguments go to
 * MoreListWriter.
 */
package app.bridge2

import app.cache.convert.Executor2
import app.data.dao.CommentEntryDao2
import app.data.dao.MoreListDao
import app.data.dao.WelveNorEntryInserter
import app.mapper2.MoreListEntityMapper
import moreList.MoreListWriter
import show.grip.data.api.responses.WelveNorEntryResponse

class WelveNorEntryStore(
    moreListDao: MoreListDao,
    moreListResponseToMoreListEntity: MoreListEntityMapper,
    entryDao: CommentEntryDao2,
    transactionRunner: Executor2,
    private val welveNorEntryDao: WelveNorEntryInserter
) : MoreListWriter<WelveNorEntryResponse>(moreListDao, moreListResponseToMoreListEntity, entryDao, transactionRunner) {

    override fun saveResponse(response: WelveNorEntryResponse, listId: Long, mediaId: Long) {
        welveNorEntryDao.insert(response.toEntity(mediaId))
    }
}
