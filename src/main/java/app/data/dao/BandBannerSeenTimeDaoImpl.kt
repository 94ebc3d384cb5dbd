/*
 * Backs the banner seen-time DAO with Room. Writes go through an upsertion adapter that pairs an
 * insert adapter with an update adapter. Deletion reuses one pooled statement inside an explicit
 * transaction. Lookup binds the banner id into a single-row SELECT and runs it through
 * CoroutinesRoom with a cancellation signal.
 */
package app.data.dao

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import show.grip.data.database.AppDatabase
import show.grip.data.database.entities.BandBannerSeenTimeEntity
import java.util.concurrent.Callable

class BandBannerSeenTimeDaoImpl(database: AppDatabase) : BandBannerDao {
    @JvmField
    val database: RoomDatabase = database
    @JvmField
    val sharedStatement = MultiQueryStatement(database, 0)
    /**
     * Room's upsertion adapter tries the insert first and falls back to the update adapter when
     * the insert hits a key conflict.
     */
    @JvmField
    val insertAdapter: EntityUpsertionAdapter<BandBannerSeenTimeEntity>

    init {
        @Suppress("UNCHECKED_CAST")
        insertAdapter = EntityUpsertionAdapter(
            BannerAndCursorInsertAdapter(database, 0) as EntityInsertionAdapter<BandBannerSeenTimeEntity>,
            EntityUpdateAdapter(database, 0) as EntityDeletionOrUpdateAdapter<BandBannerSeenTimeEntity>
        )
    }

    public override suspend fun insertSeenTime(data: BandBannerSeenTimeEntity) {
        // The write itself is done by DatabaseQueryTask with selector 0, and the true flag makes
        // Room run it inside a transaction.
        CoroutinesRoom.execute(database, true, DatabaseQueryTask(0, this, data))
    }

    public override suspend fun deleteAll() {
        CoroutinesRoom.execute(database, true, object : Callable<Any?> {
        override fun call(): Any? {
            // The statement is shared, so it must go back to the pool in the finally block even
            // when the update throws.
            val statement = sharedStatement.acquire()
            database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                database.setTransactionSuccessful()
                return Unit
            } finally {
                database.endTransaction()
                sharedStatement.release(statement)
            }
        }
    })
    }

    public override suspend fun loadSeenTime(bandBannerId: String?): BandBannerSeenTimeEntity? {
        val query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM BandBannerSeenTimeEntity WHERE bannerId = ? LIMIT 1", 1)
        // SQL treats `bannerId = NULL` as never true, so a null id binds NULL and no row can
        // match.
        if (bandBannerId == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, bandBannerId)
        }
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.execute(database, false, CancellationSignal(), MultiQueryCallable(this, query, 0) as Callable<BandBannerSeenTimeEntity?>)
    }
}
