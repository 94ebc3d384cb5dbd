package app.data.dao

import android.os.CancellationSignal
import androidx.room.RoomDatabase
import show.grip.data.database.AppDatabase
import show.grip.data.database.entities.BandBannerSeenTimeEntity
import java.util.concurrent.Callable

class BandBannerSeenTimeDaoImpl(database: AppDatabase) : BandBannerDao {
    val database: RoomDatabase = database
    /**
     * One compiled DELETE statement is reused across calls; it is taken and released around each
     * use.
     */
    val sharedStatement = MultiQueryStatement(database, 0)
    val bandBannerSeenTimeUpdateAdapter: androidx.room.l_2<BandBannerSeenTimeEntity>

    init {
        bandBannerSeenTimeUpdateAdapter = androidx.room.l_2(
            BannerAndCursorInsertAdapter(database, 0),
            EntityUpdateAdapter(database, 0)
        )
    }

    public override suspend fun insertSeenTime(bandBannerSeenTimeEntity: BandBannerSeenTimeEntity) = androidx.room.f_2.c(
        database,
        EntityWriteCallable(0, this, bandBannerSeenTimeEntity)
    )

    public override suspend fun deleteAll() = androidx.room.f_2.c(database, object : Callable<Any?> {
        override fun call(): Any? {
            val statement = sharedStatement.a()
            database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                database.setTransactionSuccessful()
                return Unit
            } finally {
                database.endTransaction()
                // Releasing in finally returns the statement even when the delete throws, so later
                // calls can reuse it.
                sharedStatement.c(statement)
            }
        }
    })

    public override suspend fun loadSeenTime(bannerId: String?): BandBannerSeenTimeEntity? {
        val query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM BandBannerSeenTimeEntity WHERE bannerId = ? LIMIT 1", 1)
        // SQL equality never matches NULL, so a null bannerId binds NULL and finds no row.
        if (bannerId == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, bannerId)
        }
        // The cancellation signal lets the query be abandoned if the calling coroutine is
        // cancelled.
        return androidx.room.f_2.b(database, CancellationSignal(), EntityQueryCallable(this, query, 0))
    }
}
