/*
 * Persists schedule list pages. Each item, together with its index and this store, is handed to a
 * ScheduleSaveTask run through the inherited transactionRunner. The schedule DAO and mapper are
 * public properties of the store.
 */
package app.bridge2

import app.cache.convert.Executor2
import app.data.dao.CommentEntryDao2
import app.data.dao.MoreListDao
import app.data.dao.ScheduleEntryDao
import app.mapper2.MoreListEntityMapper
import app.mapper2.ScheduleEntryMapper
import moreList.MoreListWriter
import show.grip.data.api.responses.ScheduleEntryResponse

class ScheduleEntryStore(
    moreListDao: MoreListDao,
    moreListResponseToMoreListEntity: MoreListEntityMapper,
    entryDao: CommentEntryDao2,
    transactionRunner: Executor2,
    val scheduleEntryDao: ScheduleEntryDao,
    val scheduleEntryResponseToScheduleEntryEntity: ScheduleEntryMapper,
):MoreListWriter<ScheduleEntryResponse>(
    moreListDao,
    moreListResponseToMoreListEntity,
    entryDao,
    transactionRunner
){

    override fun saveResponse(
        response: ScheduleEntryResponse,
        entryListId: Long,
        index: Long
    ) {
        // Only the index and the response reach the task. entryListId is not forwarded.
        transactionRunner.execute(ScheduleSaveTask(this,index,response))
    }
}
