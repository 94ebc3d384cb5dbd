/*
 * Room DAO contract for tab rows and the TabEntryView view, implemented by hand in TabDaoImpl: a
 * suspend lookup by entry id, a Flow that re-emits an entry list's tabs, and a batch insert.
 */
package app.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import co.dalleno.recommended.content.data.source.local.database.model.TabEntity
import co.dalleno.recommended.content.data.source.local.database.view.TabEntryView
import kotlinx.coroutines.flow.Flow

/**
 * Tabs of one entry list; each tab row hangs off its own EntryEntity.
 */
@Dao
interface TabDao {
    /**
     * Returns null when no tab row carries that entry id.
     */
    @Query("SELECT * FROM TabEntity WHERE tabEntityEntryId = :tabId")
    suspend fun getTab(tabId: Long): TabEntity?

    @Transaction
    @Query("SELECT * FROM TabEntryView WHERE entryListId = :entryListId")
    fun observeTabs(entryListId: Long): Flow<List<TabEntryView>>

    @Insert
    suspend fun insertAll(vararg tabs: TabEntity)
}
