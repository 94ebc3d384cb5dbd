/*
 * Works like ContentEntryCache for the core content response: saveResponse builds a
 * CoreContentSaveTask around this cache and the response, then submits it to the inherited
 * transactionRunner. It uses the same ContentEntryDao type but converts through
 * CoreContentEntryMapper. Its @JvmField properties are plain public fields that the task can read
 * from the cache reference it receives.
 */
package app.bridge2

import app.cache.convert.Executor2
import app.data.dao.CommentEntryDao2
import app.data.dao.ContentEntryDao
import app.data.dao.MoreListDao
import app.mapper2.CoreContentEntryMapper
import app.mapper2.MoreListEntityMapper
import moreList.EntryDataStore
import moreList.MoreListWriter
import show.grip.data.api.responses.CoreContentEntryResponse
import show.grip.data.api.responses.ProductEntryResponse
import show.grip.data.api.responses.UserEntryResponse

class CoreContentEntryCache(
    moreListDao: MoreListDao,
    moreListResponseToMoreListEntity: MoreListEntityMapper,
    entryDao: CommentEntryDao2,
    transactionRunner: Executor2,
    @JvmField val contentEntryDao: ContentEntryDao,
    @JvmField val coreContentEntryMapper: CoreContentEntryMapper,
    @JvmField val productDataStore: EntryDataStore<ProductEntryResponse>,
    @JvmField val userDataStore: EntryDataStore<UserEntryResponse>,
) : MoreListWriter<CoreContentEntryResponse>(
    moreListDao,
    moreListResponseToMoreListEntity,
    entryDao,
    transactionRunner
) {

    /**
     * The task's arguments run entryId, response, parentId, which is not the order this method
     * receives them in.
     */
    override fun saveResponse(
        response: CoreContentEntryResponse,
        parentId: Long,
        entryId: Long
    ) {

        // All the writes go through the transaction runner as one task.
        transactionRunner.execute(
            CoreContentSaveTask(
                this,
                entryId,
                response,
                parentId
            )
        )
    }
}
