package app.shorts.db

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import splash.data.local.SplashDeleteStatements
import co.dalleno.shorts.data.source.local.database.ShortsDatabase
import co.dalleno.shorts.data.source.local.model.HashtagShortsEntity
import kotlinx.coroutines.flow.Flow
import java.util.ArrayList

class HashtagShortsDao(
    database: ShortsDatabase,
) : ShortsDao2 {
    val theDatabase: RoomDatabase = database

    val theId: EntityUpsertionAdapter<HashtagShortsEntity>

    val information: SplashDeleteStatements

    init {
        theId =
            EntityUpsertionAdapter<HashtagShortsEntity>(
                RootViewModelImpl(database, 0),
                ShortsEntityUpdateAdapter2(database, 0),
            )
        this.information = SplashDeleteStatements(database, 2)
    }

    override suspend fun insertShorts(entities: ArrayList<HashtagShortsEntity>): Unit {
        CoroutinesRoom.c(
            theDatabase,
            BottomNavigationView3(this, entities),
        )
    }

    override fun findShortsById(hashtag: String?): HashtagShortsCursorMapper {
        val _sql: String = "SELECT * FROM HashtagShortsEntity WHERE hashtag = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.a(1, _sql)
        var _argIndex: Int = 1
        // Binding null makes the comparison hashtag = NULL, which matches no rows in SQL.
        if (hashtag == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, hashtag)
        }
        val _tables: Array<String> = arrayOf("HashtagShortsEntity")
        // The table list tells the paging source which writes invalidate it.
        return HashtagShortsCursorMapper(_statement, theDatabase as ShortsDatabase, _tables)
    }

    override fun observeShorts(hashtag: String?): Flow<List<HashtagShortsEntity>> {
        val _sql: String = "SELECT * FROM HashtagShortsEntity WHERE hashtag = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.a(1, _sql)
        var _argIndex: Int = 1
        if (hashtag == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, hashtag)
        }
        // The flow emits again after each write to HashtagShortsEntity and does not wrap the query
        // in a transaction.
        return CoroutinesRoom.createFlow(
            theDatabase,
            false,
            arrayOf("HashtagShortsEntity"),
            HashtagShortsQueryCallable(this, _statement),
        )
    }

    override suspend fun deleteShorts(hashtag: String?): Int? {
        // This only reads the largest cursor for the hashtag and deletes nothing; it yields null
        // when no row matches.
        val _sql: String = "\n        SELECT cursor \n        FROM HashtagShortsEntity \n        WHERE hashtag = ? \n        ORDER BY cursor \n        DESC LIMIT 1 \n    "
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.a(1, _sql)
        var _argIndex: Int = 1
        if (hashtag == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, hashtag)
        }
        val _cancellationSignal: CancellationSignal = CancellationSignal()
        // The cancellation signal aborts the read if the calling coroutine is cancelled.
        return CoroutinesRoom.b(
            theDatabase,
            _cancellationSignal,
            ShortsCountCallable(this, _statement),
        )
    }

    override suspend fun updateShorts(hashtag: String?): Unit {
        CoroutinesRoom.c(
            theDatabase,
            DeleteHashtagShortsCallable(this, hashtag),
        )
    }
}
