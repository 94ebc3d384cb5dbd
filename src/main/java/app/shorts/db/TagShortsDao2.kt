package app.shorts.db

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.data.dao.DeleteQuery
import co.dalleno.shorts.data.source.local.database.ShortsDatabase
import co.dalleno.shorts.data.source.local.model.TagShortsEntity
import kotlinx.coroutines.flow.Flow
import java.util.ArrayList

class TagShortsDao2(
  database: ShortsDatabase,
) : TagShortsDao {
  val theDatabase: RoomDatabase = database

  val theId: EntityUpsertionAdapter<TagShortsEntity>

  val information: DeleteQuery

  init {
    theId = EntityUpsertionAdapter<TagShortsEntity>(TagShortsInsertAdapter(database),
        TagShortsUpdateAdapter(database))
    this.information = DeleteQuery(database, 2)
  }

  override suspend fun insertTagShortsList(entities: ArrayList<TagShortsEntity>): Unit {
    CoroutinesRoom.c(theDatabase,
        InsertTagShortsCallable(this, entities))
  }

  override suspend fun deleteTagShorts(tagSeq: Int): Unit {
    CoroutinesRoom.c(theDatabase,
        DeleteTagShortsCallable(this, tagSeq))
  }

  override fun pagingTagShorts(tagSeq: Int): TagShortsCursorMapper {
    val _sql: String = "SELECT * FROM TagShortsEntity WHERE tagSeq = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.a(1, _sql)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, tagSeq.toLong())
    val _tables: Array<String> = arrayOf("TagShortsEntity")
    // Room needs the table list to invalidate the paging source when TagShortsEntity changes.
    return TagShortsCursorMapper(_statement, theDatabase as ShortsDatabase, _tables)
  }

  override fun observeTagShorts(tagSeq: Int): Flow<List<TagShortsEntity>> {
    val _sql: String = "SELECT * FROM TagShortsEntity WHERE tagSeq = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.a(1, _sql)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, tagSeq.toLong())
    // The flow runs the query again whenever TagShortsEntity is written, and false means the query
    // does not run in a transaction.
    return CoroutinesRoom.createFlow(theDatabase, false, arrayOf("TagShortsEntity"),
        TagShortsQueryCallable(this, _statement))
  }

  override suspend fun updateTagShorts(tagSeq: Int): Int? {
    // Reads the highest cursor stored for the tag, which is null when the tag has no rows.
    val _sql: String = "\n        SELECT cursor \n        FROM TagShortsEntity \n        WHERE tagSeq = ? \n        ORDER BY cursor \n        DESC LIMIT 1 \n    "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.a(1, _sql)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, tagSeq.toLong())
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // The cancellation signal lets coroutine cancellation abort the running query.
    return CoroutinesRoom.b(theDatabase, _cancellationSignal,
        TagShortsCountCallable(this, _statement))
  }
}
