/*
 * Saves a menu entry response for a more-list by converting it to an entity keyed by the media id
 * and inserting it through the menu DAO. The other constructor arguments go to MoreListWriter.
 */
package app.bridge2

import app.cache.convert.Executor2
import app.data.dao.CommentEntryDao2
import app.data.dao.MenuEntryDao
import app.data.dao.MoreListDao
import app.mapper2.MoreListEntityMapper
import moreList.MoreListWriter
import show.grip.data.api.responses.MenuEntryResponse

class MenuEntryStore(
    moreListDao: MoreListDao,
    moreListResponseToMoreListEntity: MoreListEntityMapper,
    entryDao: CommentEntryDao2,
    transactionRunner: Executor2,
    private val menuEntryDao: MenuEntryDao
) : MoreListWriter<MenuEntryResponse>(moreListDao, moreListResponseToMoreListEntity, entryDao, transactionRunner) {

    override fun saveResponse(response: MenuEntryResponse, listId: Long, mediaId: Long) {
        // listId is not used here.
        menuEntryDao.insert(response.toEntity(mediaId))
    }
}
