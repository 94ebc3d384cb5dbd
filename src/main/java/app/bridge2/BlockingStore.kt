/*
 * Persists pages of blocked users. On top of the base writer's list handling, each item becomes a
 * user entry row keyed by its index, and each page's user ids are added to the blocking table. A
 * refresh clears that table before the page's ids are added, so afterwards it holds only ids from
 * the refreshed page and any pages saved after it.
 */
package app.bridge2

import app.cache.convert.Executor2
import app.data.dao.BlockingDao
import app.data.dao.CommentEntryDao2
import app.data.dao.MoreListDao
import app.data.dao.UserEntryDao
import app.mapper2.BlockUserEntryMapper
import app.mapper2.MoreListEntityMapper
import moreList.MoreListWriter
import show.grip.data.api.responses.BlockUserEntryResponse
import show.grip.data.api.responses.MoreListResponse
import show.grip.data.database.entities.BlockingEntity

class BlockingStore(
    moreListDao: MoreListDao,
    moreListResponseToMoreListEntity: MoreListEntityMapper,
    entryDao: CommentEntryDao2,
    private val userEntryDao: UserEntryDao,
    private val blockingDao: BlockingDao,
    private val blockUserEntryResponseToUserEntryEntity: BlockUserEntryMapper,
    transactionRunner: Executor2
) : MoreListWriter<BlockUserEntryResponse>(
    moreListDao,
    moreListResponseToMoreListEntity,
    entryDao,
    transactionRunner
) {

    /**
     * moreListId is not used here. The index alone keys the user entry row built from the
     * response.
     */
    override fun saveResponse(response: BlockUserEntryResponse, moreListId: Long, index: Long) {
        val userEntryEntity = BlockUserEntryMapper.toEntity(index, response)
        userEntryDao.insertUserEntry(userEntryEntity)
    }

    override fun saveMoreList(id: Long, response: MoreListResponse<out BlockUserEntryResponse>, isRefresh: Boolean) {
        // The base list save runs first. Only after it does the blocking table get cleared and
        // refilled.
        super.saveMoreList(id, response, isRefresh)

        if (isRefresh) {
            // Every blocking row is removed so that ids missing from the refreshed list do not
            // stay next to the new ones.
            blockingDao.deleteAll()
        }

        // Builds one BlockingEntity per item from userId only. For example, a page with users 7
        // and 9 adds two rows, and an empty page adds none.
        val entities = response.list.map { BlockingEntity(it.userId) }.toTypedArray()
        blockingDao.insertAll(*entities)
    }
}
