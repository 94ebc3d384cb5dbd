/*
 * Implements TabDao by hand. Each method acquires a pooled RoomSQLiteQuery, binds its single
 * argument, and hands it together with this DAO to a Callable class that performs the read or
 * write on Room's coroutine dispatchers. The public database field is the state those Callables
 * share with the DAO.
 */
package app.data.local

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import co.dalleno.recommended.content.data.source.local.database.RecommendedContentInMemoryDatabase
import co.dalleno.recommended.content.data.source.local.database.model.TabEntity
import co.dalleno.recommended.content.data.source.local.database.view.TabEntryView
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO for tabs; TabEntityQuery, TabEntryListQuery and TabEntityBulkInserter read its
 * database and inserter.
 */
class TabDaoImpl(database: RecommendedContentInMemoryDatabase) : TabDao {
    /**
     * Stored as RoomDatabase, which is all the CoroutinesRoom calls and the Callable classes need.
     */
    @JvmField
    val database: RoomDatabase = database

    @JvmField
    val inserter: TabEntityInserter = TabEntityInserter(database, 0)

    override suspend fun getTab(tabId: Long): TabEntity? {
        // The query is acquired with exactly one bind slot for the tab id. TabEntityQuery receives
        // the query and reads the single row.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM TabEntity WHERE tabEntityEntryId = ?", 1)
        query.bindLong(1, tabId)
        // Passing a signal lets Room cancel the running SQLite read when the calling coroutine is
        // cancelled.
        val cancellationSignal = CancellationSignal()
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.execute(database, false, cancellationSignal, TabEntityQuery(this, query)) as TabEntity?
    }

    /**
     * Re-runs whenever TabEntryView's tables change; TabEntryListQuery reads in a transaction and
     * releases the query when it is finalized.
     */
    @Suppress("UNCHECKED_CAST")
    override fun observeTabs(entryListId: Long): Flow<List<TabEntryView>> {
        // One bind slot for the entry list id; the flow keeps this bound query and re-runs it on
        // each change.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM TabEntryView WHERE entryListId = ?", 1)
        query.bindLong(1, entryListId)
        // inTransaction true makes each re-run read inside a transaction, so the view's rows come
        // from one consistent snapshot. The name array tells Room which table's invalidations
        // trigger a re-run.
        return CoroutinesRoom.createFlow(database, true, arrayOf("TabEntryView"), TabEntryListQuery(this, query))
            as Flow<List<TabEntryView>>
    }

    override suspend fun insertAll(vararg tabs: TabEntity) {
        // The insert runs in a transaction, so the tabs of one call are stored all together or, if
        // one fails, not at all.
        CoroutinesRoom.execute(database, true, TabEntityBulkInserter(this, tabs as Array<TabEntity>))
    }
}
