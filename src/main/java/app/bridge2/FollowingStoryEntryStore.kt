/*
 * Saves a following-story response for a more-list by turning it into an entity keyed by the media
 * id and passing it to the story handler. The list DAO, mapper, entry DAO and transaction runner
 * go straight to MoreListWriter.
 */
package app.bridge2

import app.cache.convert.Executor2
import app.data.dao.CommentEntryDao2
import app.data.dao.FollowingStoryEntryHandler
import app.data.dao.MoreListDao
import app.mapper2.MoreListEntityMapper
import moreList.MoreListWriter
import show.grip.data.api.responses.FollowingStoryEntryResponse

class FollowingStoryEntryStore(
    moreListDao: MoreListDao,
    moreListResponseToMoreListEntity: MoreListEntityMapper,
    entryDao: CommentEntryDao2,
    transactionRunner: Executor2,
    private val followingStoryEntryDao: FollowingStoryEntryHandler
) : MoreListWriter<FollowingStoryEntryResponse>(moreListDao, moreListResponseToMoreListEntity, entryDao, transactionRunner) {

    override fun saveResponse(response: FollowingStoryEntryResponse, listId: Long, mediaId: Long) {
        // listId is not used; the stored entity is keyed by mediaId alone.
        followingStoryEntryDao.onFollowingStoryEntry(response.toEntity(mediaId))
    }
}
