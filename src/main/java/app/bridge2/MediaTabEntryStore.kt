package app.bridge2

import app.cache.convert.Executor2
import app.data.dao.CommentEntryDao2
import app.data.dao.MediaTabDao
import app.data.dao.MoreListDao
import app.mapper2.MoreListEntityMapper
import moreList.EntryDataStore
import moreList.MoreListWriter
import show.grip.data.api.responses.discover.carousel.MediaResponse
import show.grip.data.api.responses.discover.carousel.MediaTabResponse

/**
 * Writes a media tab entry and its media children, with the tab DAO and media store reached by
 * MediaTabLoader through this instance.
 */
class MediaTabEntryStore(
    moreListDao: MoreListDao,
    moreListResponseToMoreListEntity: MoreListEntityMapper,
    entryDao: CommentEntryDao2,
    transactionRunner: Executor2,
    @JvmField val mediaTabDao: MediaTabDao,
    @JvmField val mediaEntryDataStore: EntryDataStore<MediaResponse>
) : MoreListWriter<MediaTabResponse>(
    moreListDao,
    moreListResponseToMoreListEntity,
    entryDao,
    transactionRunner
) {

    override fun saveResponse(
        response: MediaTabResponse,
        listId: Long,
        mediaId: Long
    ) {
        // listId is not passed on; the loader gets only this store, mediaId and the response.
        val loader = MediaTabLoader(this, mediaId, response)
        transactionRunner.execute(loader)
    }
}
