/*
 * Stores, reads and removes BannerEntity rows in a RecommendedContentInMemoryDatabase through
 * Room. Writes go through CoroutinesRoom.execute with the transaction flag set, and reads run
 * without it. insertAll wraps an upsert adapter in an explicit begin/success/end sequence, delete
 * and getAllInTab hand their work to separate callables, and deleteAllInTab runs the interface
 * default under withTransaction.
 */
package app.data.local

import app.data.dao.EntityInsertAdapter3
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityUpsertionAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.withTransaction
import co.dalleno.recommended.content.data.source.local.database.RecommendedContentInMemoryDatabase
import co.dalleno.recommended.content.data.source.local.database.model.BannerEntity
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
class BannerDaoImpl(database: RecommendedContentInMemoryDatabase) : BannerDao {
    @JvmField
    val database: RoomDatabase = database
    @JvmField
    val deleteAdapter: BannerShortsProductStatement = BannerShortsProductStatement(database, 0)
    /**
     * Room's upsertion adapter tries the insert adapter first and falls back to the update adapter
     * when the insert hits a uniqueness conflict.
     */
    val insertAdapter: EntityUpsertionAdapter<BannerEntity> =
        EntityUpsertionAdapter(
            EntityInsertAdapter3(database) as EntityInsertionAdapter<BannerEntity>,
            BannerShortsReservationUpdater(database, 0) as EntityDeletionOrUpdateAdapter<BannerEntity>
        )

    override suspend fun insertAll(vararg items: BannerEntity) {
        object : Callable<Unit> {
            override fun call() {
                val impl = this@BannerDaoImpl
                val sQLiteDatabase = impl.database
                val sQLiteDatabase2 = impl.database
                // setTransactionSuccessful is reached only if upsert returns normally; if upsert
                // throws, endTransaction in finally closes the transaction without success, so
                // none of the batch is kept.
                sQLiteDatabase.beginTransaction()
                try {
                    impl.insertAdapter.upsert(items)
                    sQLiteDatabase2.setTransactionSuccessful()
                    return Unit
                } finally {
                    sQLiteDatabase2.endTransaction()
                }
            }
        }.let {
            CoroutinesRoom.execute(database, true, it)
        }
    }

    override suspend fun delete(vararg entityArray: BannerEntity) {
        CoroutinesRoom.execute(database, true, BannerBulkUpdater(this, entityArray as Array<BannerEntity>))
    }

    override suspend fun getAllInTab(entryListId: Long): List<BannerEntity> {
        // One bind slot; entryListId fills the single placeholder at index 1.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM BannerEntryView WHERE entryListId =?", 1)
        query.bindLong(1, entryListId)
        // The signal lets Room cancel the running query when the calling coroutine is cancelled;
        // this read runs outside a transaction.
        val cancellationSignal = CancellationSignal()
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.execute(database, false, cancellationSignal, BannerEntityQuery(this, query)) as List<BannerEntity>
    }

    override suspend fun deleteAllInTab(entryListId: Long) {
        // The interface default deleteAllInTab runs inside withTransaction rather than as separate
        // statements.
        database.withTransaction { super.deleteAllInTab(entryListId) }
    }
}
