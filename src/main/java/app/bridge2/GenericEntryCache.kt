/*
 * Lets a caller persist any response type without a dedicated subclass by supplying two functions.
 * A BiConverter turns the entry id and the response into an entity, and an action upserts that
 * entity. saveResponse chains the two inside one task on transactionRunner.
 */
package app.bridge2

import app.cache.convert.Executor2
import app.convert.BiConverter
import app.data.dao.CommentEntryDao2
import app.data.dao.MoreListDao
import app.mapper2.MoreListEntityMapper
import moreList.MoreListWriter

/**
 * Response is bounded by Any, so it cannot be a nullable type; EntryItemEntity has no bound.
 */
class GenericEntryCache<Response : Any, EntryItemEntity>(
    moreListDao: MoreListDao,
    moreListResponseToMoreListEntity: MoreListEntityMapper,
    entryDao: CommentEntryDao2,
    transactionRunner: Executor2,
    private val upsertEntryItemEntityAction: (EntryItemEntity) -> Unit,
    private val responseToEntryItemEntity: BiConverter<Long, Response, EntryItemEntity>
) : MoreListWriter<Response>(
    moreListDao,
    moreListResponseToMoreListEntity,
    entryDao,
    transactionRunner
) {

    override fun saveResponse(
        response: Response,
        parentId: Long,
        entryId: Long
    ) {
        // converts the response and hands the entity to the upsert action inside a transaction
        transactionRunner.execute {
            upsertEntryItemEntityAction(responseToEntryItemEntity.convert(entryId, response))
        }
    }
}
