/*
 * Base for stores that persist paged lists. Each save method wraps its work in an action object
 * and hands it to transactionRunner. The DAOs and mapper are public so that those actions can
 * reach them.
 */
package moreList

import app.data.dao.CommentEntryDao2
import app.data.dao.MoreListDao
import app.mapper2.MoreListEntityMapper
import show.grip.data.api.responses.MoreListResponse
import app.cache.convert.Executor2

abstract class MoreListWriter<Response: Any>(
    val moreListDao: MoreListDao,
    val moreListResponseToMoreListEntity: MoreListEntityMapper,
    val entryDao: CommentEntryDao2,
    val transactionRunner: Executor2,
) : EntryDataStore<Response> {

    override fun saveMoreList(
        listId: Long,
        response: MoreListResponse<out Response>,
        clearBeforeSave: Boolean
    ) {
        transactionRunner.execute(
            MoreListSaveAction(
                repository = this,
                listId = listId,
                response = response,
                clearBeforeSave = clearBeforeSave
            )
        )
    }

    /**
     * Final, so subclasses cannot change how a batch is written, while saveMoreList and saveEntry
     * remain overridable.
     */
    final override fun persistEntries(listId: Long, clearBeforeSave: Boolean, responses: List<Response>) {
        transactionRunner.execute(WriteEntriesAction(this, listId, responses, clearBeforeSave))
    }

    /**
     * MoreListSaveAction calls this once per item from within its own executed action, so each
     * item is passed through transactionRunner again.
     */
    override fun saveEntry(listId: Long, response: Response) {
        transactionRunner.execute(
            WriteItemAction(
                repository = this,
                listId = listId,
                response = response
            )
        )
    }
}
