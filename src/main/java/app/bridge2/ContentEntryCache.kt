/*
 * Caches a content entry response by wrapping it in a ContentSaveTask and running that task
 * through the transactionRunner inherited from MoreListWriter, so this class writes nothing
 * itself. The DAO, mapper and product and user stores are @JvmField properties, which compile to
 * plain public fields the task can read through the cache it is given.
 */
package app.bridge2

import app.cache.convert.Executor2
import app.data.dao.CommentEntryDao2
import app.data.dao.ContentEntryDao
import app.data.dao.MoreListDao
import app.mapper2.ContentEntryToEntity
import app.mapper2.MoreListEntityMapper
import moreList.EntryDataStore
import moreList.MoreListWriter
import show.grip.data.api.responses.ContentEntryResponse
import show.grip.data.api.responses.ProductEntryResponse
import show.grip.data.api.responses.UserEntryResponse

class ContentEntryCache(
    moreListDao: MoreListDao,
    moreListResponseToMoreListEntity: MoreListEntityMapper,
    entryDao: CommentEntryDao2,
    transactionRunner: Executor2,
    @JvmField val contentEntryDao: ContentEntryDao,
    @JvmField val contentEntryMapper: ContentEntryToEntity,
    @JvmField val productDataStore: EntryDataStore<ProductEntryResponse>,
    @JvmField val userDataStore: EntryDataStore<UserEntryResponse>,
) : MoreListWriter<ContentEntryResponse>(
    moreListDao,
    moreListResponseToMoreListEntity,
    entryDao,
    transactionRunner
) {

    override fun saveResponse(
        response: ContentEntryResponse,
        parentId: Long,
        entryId: Long
    ) {
        // The task takes entryId before response, unlike the order saveResponse receives them in,
        // so the arguments are reordered here.
        transactionRunner.execute(
            ContentSaveTask(
                this,
                entryId,
                response,
                parentId
            )
        )
    }
}
