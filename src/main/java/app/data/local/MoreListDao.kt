/*
 * A Room DAO over MoreListEntity rows keyed by entryId, with suspending reads and upserts plus a
 * flow of one column.
 */
package app.data.local

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import co.dalleno.recommended.content.data.source.local.database.model.MoreListEntity
import kotlinx.coroutines.flow.Flow

/**
 * Paging state (cursor, isMore, isRankingEnabled) per entry of the recommended-content lists.
 */
@Dao
interface MoreListDao {
    @Query("SELECT * FROM MoreListEntity WHERE entryId = :entryId")
    suspend fun getByEntryId(entryId: Long): List<MoreListEntity>

    /**
     * The flow emits again whenever MoreListEntity is written. Because it returns a single
     * Boolean, only the first matching row's value is read.
     */
    @Query("SELECT isRankingEnabled FROM MoreListEntity WHERE entryId = :entryId")
    fun observeRankingEnabled(entryId: Long): Flow<Boolean>

    /**
     * Inserts the row, or updates the existing row with the same primary key.
     */
    @Upsert
    suspend fun insertMoreList(moreList: MoreListEntity)
}
