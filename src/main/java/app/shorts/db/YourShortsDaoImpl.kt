package app.shorts.db

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.data.local.MultiEntityInsertAdapter
import app.shorts.adapters.YourShortsUpdateAdapter
import app.data.dao.ContentUpdateStatement
import co.dalleno.shorts.data.source.local.database.ShortsDatabase
import co.dalleno.shorts.data.source.local.model.YourShortsEntity
import kotlinx.coroutines.flow.Flow
import java.util.ArrayList

class YourShortsDaoImpl(
  database: ShortsDatabase,
) : ShortsDao3 {
  val theDatabase: RoomDatabase = database

  val theDatabase2: EntityUpsertionAdapter<YourShortsEntity>

  val information: ContentUpdateStatement

  init {
    theDatabase2 = EntityUpsertionAdapter<YourShortsEntity>(MultiEntityInsertAdapter(database, 1),
        YourShortsUpdateAdapter(database, 1))
    this.information = ContentUpdateStatement(database, 3)
  }

  override suspend fun insertHashtagShorts(entities: ArrayList<YourShortsEntity>) {
    CoroutinesRoom.c(theDatabase,
        InsertYourShortsCallable(this, entities))
  }

  override suspend fun deleteYourShorts(userId: String) {
    CoroutinesRoom.c(theDatabase,
        DeleteYourShortsCallable(this, userId))
  }

  override fun queryYourShorts(userId: String?): YourShortsCursorMapper {
    val sql: String = "SELECT * FROM YourShortsEntity WHERE userId = ?"
    val valuesList: RoomSQLiteQuery = RoomSQLiteQuery.a(1, sql)
    var argumentPosition: Int = 1
    // A null userId binds NULL, and userId = NULL matches no rows, so the mapper sees an empty
    // result.
    if (userId == null) {
      valuesList.bindNull(argumentPosition)
    } else {
      valuesList.bindString(argumentPosition, userId)
    }
    val tableNames: Array<String> = arrayOf("YourShortsEntity")
    // The mapper registers YourShortsEntity so writes there invalidate the loaded pages.
    return YourShortsCursorMapper(valuesList, theDatabase as ShortsDatabase, tableNames)
  }

  override fun observeHashtagShorts(userId: String?): Flow<List<YourShortsEntity>> {
    val sql: String = "SELECT * FROM YourShortsEntity WHERE userId =?"
    val valuesList: RoomSQLiteQuery = RoomSQLiteQuery.a(1, sql)
    var argumentPosition: Int = 1
    if (userId == null) {
      valuesList.bindNull(argumentPosition)
    } else {
      valuesList.bindString(argumentPosition, userId)
    }
    // The flow queries again after every write to YourShortsEntity, outside a transaction.
    return CoroutinesRoom.createFlow(theDatabase, false, arrayOf("YourShortsEntity"),
        YourShortsObservable(this, valuesList))
  }

  override suspend fun deleteHashtagShorts(userId: String?): Int? {
    // Ordering by cursor descending with LIMIT 1 yields the largest cursor for the user, or null
    // if none.
    val limitRange: String = "SELECT cursor FROM YourShortsEntity WHERE userId =? ORDER BY cursor DESC LIMIT 1"
    val valuesList: RoomSQLiteQuery = RoomSQLiteQuery.a(1, limitRange)
    var argumentPosition: Int = 1
    if (userId == null) {
      valuesList.bindNull(argumentPosition)
    } else {
      valuesList.bindString(argumentPosition, userId)
    }
    val signal: CancellationSignal = CancellationSignal()
    // Cancelling the caller triggers the signal and stops the query.
    return CoroutinesRoom.b(theDatabase, signal,
        YourShortsCountCallable(this, valuesList))
  }
}
