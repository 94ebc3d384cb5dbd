/*
 * Implements the entry DAO on Room. It deletes entries for an entry list id, observes the
 * ProductEntryView rows for that id as a Flow, and upserts one EntryEntity. The writes run through
 * CoroutinesRoom.execute inside an explicit transaction that commits only once
 * setTransactionSuccessful has run.
 */
package app.profile.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import co.dalleno.profile.data.source.local.database.ProfileDatabase
import co.dalleno.profile.data.source.local.model.EntryEntity
import co.dalleno.profile.data.source.local.model.view.ProductEntryView
import comment.dao.CommentReplyInsertAdapter
import comment.dao.CommentReplyUpdateAdapter
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import app.data.dao.UserEntityUpdateStatement

public class EntryDaoImpl(
  __db: ProfileDatabase,
) : EntryEntityDao() {
  public val __db: RoomDatabase = __db

  /**
   * A delete statement reused across calls: each call acquires it and, in finally, hands it back
   * with release, even when the delete throws.
   */
  public val __deleteAdapter: UserEntityUpdateStatement = UserEntityUpdateStatement(__db, 3)

  /**
   * Built from the two adapters passed in, each cast to the entry type. The insert is tried first,
   * and a uniqueness conflict falls back to the update.
   */
  public val __insertionAdapterOfEntryEntity: EntityUpsertionAdapter<EntryEntity> =
      EntityUpsertionAdapter<EntryEntity>(
          CommentReplyInsertAdapter(__db, 1) as EntityInsertionAdapter<EntryEntity>,
          CommentReplyUpdateAdapter(__db, 1) as EntityDeletionOrUpdateAdapter<EntryEntity>)

  public override suspend fun deleteEntry(entryListId: String?): Unit = CoroutinesRoom.execute(__db, true, Callable<Unit> {
    val _stmt = __deleteAdapter.acquire()
    if (entryListId == null) {
      _stmt.bindNull(1)
    } else {
      _stmt.bindString(1, entryListId)
    }
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
      Unit
    } finally {
      __db.endTransaction()
      __deleteAdapter.release(_stmt)
    }
  })

  public override fun observeEntry(entryListId: String?): Flow<List<ProductEntryView>?> {
    // A null id binds SQL NULL, which the = comparison never matches, so no rows are selected.
    val _statement = RoomSQLiteQuery.acquire("SELECT * FROM ProductEntryView WHERE entryListId =?", 1)
    if (entryListId == null) {
      _statement.bindNull(1)
    } else {
      _statement.bindString(1, entryListId)
    }
    // Room runs the query again whenever ProductEntryView is marked as changed.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("ProductEntryView"), ProductEntryViewQuery(this, _statement) as Callable<List<ProductEntryView>?>)
  }

  public override suspend fun insertEntry(entryEntity: EntryEntity): Long = CoroutinesRoom.execute(__db, true, Callable<Long> {
    __db.beginTransaction()
    try {
      // Returns the inserted row id. When the upsert falls back to an update, it returns -1
      // instead.
      val _result: Long = __insertionAdapterOfEntryEntity.upsertAndReturnId(entryEntity)
      __db.setTransactionSuccessful()
      _result
    } finally {
      __db.endTransaction()
    }
  })
}
