/*
 * Both observe methods return Flows of nullable values and need no coroutine to call, and the
 * other methods suspend.
 */
package app.story.dao

import co.dalleno.story.data.source.local.database.model.MoreListEntity
import kotlinx.coroutines.flow.Flow

/**
 * Queries and updates MoreListEntity rows by entryId.
 */
interface MoreListDao {
    /**
     * This takes an entry list id, where the other methods take an entry id.
     */
    fun observeTotalCount(entryListId: Long): Flow<Int?>

    suspend fun updateMoreListFlag(count: Int, entryId: Long)

    suspend fun fetchMoreListItem(entryId: Long)

    fun observeMoreList(entryId: Long): Flow<MoreListEntity?>

    suspend fun getMoreList(entryId: Long): MoreListEntity?

    suspend fun upsertMoreList(moreListEntity: MoreListEntity)
}
