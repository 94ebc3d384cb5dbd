package app.data.local

import app.data.dao.EntityInsertAdapter3
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.withTransaction
import co.dalleno.recommended.content.data.source.local.database.RecommendedContentInMemoryDatabase
import co.dalleno.recommended.content.data.source.local.database.model.BannerEntity
import java.util.concurrent.Callable

/**
 * Room DAO for banners; every write runs through CoroutinesRoom so the blocking work happens off
 * the caller's thread.
 */
class BannerDaoImpl(database: RecommendedContentInMemoryDatabase) : BannerDao {
    val database: RoomDatabase = database
    /**
     * Statement and adapters are created once per DAO and reused across calls.
     */
    val deleteAdapter: BannerShortsProductStatement = BannerShortsProductStatement(database, 0)
    val insertAdapter: EntityUpsertionAdapter<BannerEntity> =
        EntityUpsertionAdapter(EntityInsertAdapter3(database), BannerShortsReservationUpdater(database, 0))

    override suspend fun insertAllInTransaction(item: Array<out BannerEntity>) {
        object : Callable<Unit> {
            override fun call() {
                val impl = this@BannerDaoImpl
                val sQLiteDatabase = impl.database
                val sQLiteDatabase2 = impl.database
                // Upserting inside one transaction means a failure partway leaves none of the
                // items written, since setTransactionSuccessful is skipped and endTransaction
                // rolls back.
                sQLiteDatabase.beginTransaction()
                try {
                    impl.insertAdapter.upsert(item)
                    sQLiteDatabase2.setTransactionSuccessful()
                    return Unit
                } finally {
                    sQLiteDatabase2.endTransaction()
                }
            }
        }.apply {
            CoroutinesRoom.c(database, this)
        }
    }

    override suspend fun insertAll(entityArray: Array<out BannerEntity>) {
        CoroutinesRoom.c(database, BannerBulkUpdater(this, entityArray))
    }

    override suspend fun observeByListId(entryId: Long): List<BannerEntity> {
        // One bind slot; entryId fills the single placeholder at index 1.
        val query = RoomSQLiteQuery.Companion.a(1, "SELECT * FROM BannerEntryView WHERE entryListId =?")
        query.bindLong(1, entryId)
        // A fresh signal per call lets cancelling the coroutine abort this one query.
        val cancellationSignal = CancellationSignal()
        return CoroutinesRoom.b(database, cancellationSignal, BannerEntityQuery(this, query))
    }

    override suspend fun deleteByListId(entryId: Long) {
        // Kind 0 routes DaoAction to the interface default deleteByListId, so the default body
        // runs inside withTransaction rather than as separate statements.
        val action = DaoAction(0, entryId, this)
        @Suppress("UNCHECKED_CAST")
        database.withTransaction(action as suspend () -> Unit)
    }
}
