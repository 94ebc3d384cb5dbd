/*
 * Saves a media response for a more-list by wrapping it in a MediaEntryWriteTask and running that
 * task through the inherited transaction runner. The media DAO and the two nested-entry stores are
 * public so the task can reach them through this instance. The task writes the media row first,
 * then the shorts, then the content.
 */
package app.bridge2

import app.cache.convert.Executor2
import app.data.dao.CommentEntryDao2
import app.data.dao.MediaEntryDao
import app.data.dao.MoreListDao
import app.mapper2.MoreListEntityMapper
import moreList.EntryDataStore
import moreList.MoreListWriter
import show.grip.data.api.responses.ContentEntryResponse
import show.grip.data.api.responses.ShortsCurationEntryResponse
import show.grip.data.api.responses.discover.carousel.MediaResponse

class MediaEntryStore(
    moreListDao: MoreListDao,
    moreListResponseToMoreListEntity: MoreListEntityMapper,
    entryDao: CommentEntryDao2,
    transactionRunner: Executor2,
    val mediaEntryDao: MediaEntryDao,
    val shortsCurationDataStore: EntryDataStore<ShortsCurationEntryResponse>,
    val contentEntryDataStore: EntryDataStore<ContentEntryResponse>
) : MoreListWriter<MediaResponse>(moreListDao, moreListResponseToMoreListEntity, entryDao, transactionRunner) {

    override fun saveResponse(response: MediaResponse, listId: Long, mediaId: Long) {
        // The media entry and its nested lists are written in one transaction
        val loadTask = MediaEntryWriteTask(this, mediaId, response, listId)
        // The task receives listId as its parent id and mediaId as its entry id.
        transactionRunner.execute(loadTask)
    }
}
