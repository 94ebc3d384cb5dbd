/*
 * Implements the CursorEntity DAO on Room: it deletes, observes and upserts the cursor row for an
 * entry list id. The writes go through CoroutinesRoom.execute inside an explicit transaction. The
 * observe query becomes a Flow that Room runs again whenever the CursorEntity table changes.
 */
package app.profile.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import co.dalleno.profile.data.source.local.database.ProfileDatabase
import co.dalleno.profile.data.source.local.model.CursorEntity
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import app.data.dao.BannerAndCursorInsertAdapter
import app.data.dao.EntityUpdateAdapter
import app.data.dao.MultiQueryStatement

public class CursorEntityDaoImpl(
  __db: ProfileDatabase,
) : CursorEntityDao() {
  public val __db: RoomDatabase = __db

  /**
   * A shared delete statement; each call acquires it and hands it back with release.
   */
  public val __deleteAdapter: MultiQueryStatement = MultiQueryStatement(__db, 4)

  /**
   * The upsert tries the insert adapter first and, on a uniqueness conflict, updates the existing
   * row through the update adapter.
   */
  public val __insertionAdapterOfCursorEntity: EntityUpsertionAdapter<CursorEntity> =
      EntityUpsertionAdapter<CursorEntity>(
          BannerAndCursorInsertAdapter(__db, 1) as EntityInsertionAdapter<CursorEntity>,
          EntityUpdateAdapter(__db, 1) as EntityDeletionOrUpdateAdapter<CursorEntity>)

  public override suspend fun deleteCursor(entryListId: String?): Unit = CoroutinesRoom.execute(__db, true, Callable<Unit> {
    val _stmt = __deleteAdapter.acquire()
    // A null id is bound as SQL NULL, so the single parameter is always set.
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

  public override fun observeCursor(entryListId: String?): Flow<CursorEntity?> {
    // With a null id the test entryListId = NULL is never true in SQL, so no row matches.
    val _statement = RoomSQLiteQuery.acquire("SELECT * FROM CursorEntity WHERE entryListId =?", 1)
    if (entryListId == null) {
      _statement.bindNull(1)
    } else {
      _statement.bindString(1, entryListId)
    }
    return CoroutinesRoom.createFlow(__db, false, arrayOf("CursorEntity"), CursorEntityQuery(this, _statement) as Callable<CursorEntity?>)
  }

  public override suspend fun insertCursor(cursorEntity: CursorEntity): Unit = CoroutinesRoom.execute(__db, true, Callable<Unit> {
    __db.beginTransaction()
    try {
      __insertionAdapterOfCursorEntity.upsert(cursorEntity)
      __db.setTransactionSuccessful()
      Unit
    } finally {
      __db.endTransaction()
    }
  })
}
