/*
 * Keeps the set of excluded bottom banners in the app database. Writes run as suspend calls
 * through CoroutinesRoom.execute, each in its own transaction: a bulk clear through a shared
 * precompiled statement, and an upsert of one banner. Reads come from a Flow over
 * ExcludedBottomBannerEntity that re-emits the bannerId list whenever that table is reported as
 * changed. The clear statement and the upsertion adapter are built once in init and reused by
 * every call.
 */
package app.data.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable
import show.grip.data.database.AppDatabase
import show.grip.data.database.entities.ExcludedBottomBannerEntity

internal class ExcludedBannerDaoImpl(database: AppDatabase) : ExcludedBottomBannerDao {
    @JvmField
    val database: RoomDatabase = database

    val insertAdapter: EntityUpsertionAdapter<Any>
    val clearStatement: StoryEntryDao

    init {
        // The shared statement is acquired per call and has to be handed back with release
        // afterwards.
        this.clearStatement = StoryEntryDao(database, 1)
        // EntityUpsertionAdapter pairs an insertion adapter with an update adapter; both are cast
        // to the Any-typed Room base classes so they fit its generic parameter.
        @Suppress("UNCHECKED_CAST")
        this.insertAdapter = EntityUpsertionAdapter(ExcludedBannerInsertAdapter(database) as androidx.room.EntityInsertionAdapter<Any>, BannerAndEntryUpdateAdapter(database, 0) as androidx.room.EntityDeletionOrUpdateAdapter<Any>)
    }

    override suspend fun deleteAll() {
        CoroutinesRoom.execute(this.database, true, Callable<Unit> {
            // The statement is taken before the transaction begins, so the finally block can
            // always hand it back.
            val statement = clearStatement.acquire()
            database.beginTransaction()
            return@Callable try {
                statement.execute()
                database.setTransactionSuccessful()
                Unit
            } finally {
                database.endTransaction()
                // Release comes after endTransaction and also runs when execute throws, so the
                // shared statement goes back even on failure.
                clearStatement.release(statement)
            }
        })
    }

    override fun observeExcludedBottomBanners(): Flow<List<ExcludedBottomBannerEntity>> {
        // Only the bannerId column is selected, so each emitted entity is built from that one
        // column.
        val sql = "SELECT `ExcludedBottomBannerEntity`.`bannerId` AS `bannerId` FROM ExcludedBottomBannerEntity"
        // The query has no ? placeholders, so the statement is acquired with zero arguments and
        // nothing is bound.
        val tempStatement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, 0)
        
        // inTransaction is false; ExcludedBannerQueryCallable runs the statement again each time
        // the watched table changes.
        return CoroutinesRoom.createFlow(
            database, 
            false, 
            arrayOf("ExcludedBottomBannerEntity"), 
            ExcludedBannerQueryCallable(this, tempStatement)
        )
    }

    override suspend fun insertExcludedBottomBanner(banner: ExcludedBottomBannerEntity) {
        CoroutinesRoom.execute(this.database, true, Callable<Unit> {
            database.beginTransaction()
            return@Callable try {
                // The upsert inserts the banner or, when its key exists, updates it, inside one
                // transaction.
                insertAdapter.upsert(banner)
                database.setTransactionSuccessful()
                Unit
            }
             finally {
                database.endTransaction()
            }
        })
    }
}
