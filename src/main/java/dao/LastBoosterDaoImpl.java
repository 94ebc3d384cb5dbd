/*
 * Keeps the latest booster for each content in the in-memory booster database and streams it to
 * observers. Inserts go through one insert adapter inside a transaction. Reads wrap a one-row
 * query in a RoomFlowables Flowable that runs the query again whenever the LastBoosterEntity table
 * changes. The insert adapter and the read path share a single converter instance for the booster
 * type.
 */
package dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.booster.dao.BoosterTypeConverter;
import app.booster.dao.LastBoosterDao;
import app.booster.dao.LastBoosterInsertStatement;
import app.data.dao.RoomFlowables;

import co.dalleno.booster.data.source.local.BoosterInMemoryDatabase;
import co.dalleno.booster.data.source.local.model.LastBoosterEntity;

import java.util.concurrent.Callable;

import org.jetbrains.annotations.NotNull;

public final class LastBoosterDaoImpl extends LastBoosterDao {
  public final RoomDatabase database;

  public final BoosterTypeConverter converter = new BoosterTypeConverter();

  public final LastBoosterInsertStatement insertAdapter;

  public LastBoosterDaoImpl(final BoosterInMemoryDatabase database) {
    this.database = database;
    this.insertAdapter = new LastBoosterInsertStatement(converter, database);
  }

  @Override
  public void insertLastBooster(@NotNull final LastBoosterEntity lastBooster) {
    // This is Room's check that the blocking call is not made inside a suspending transaction.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertAdapter.insert(lastBooster);
      this.database.setTransactionSuccessful();
    } finally {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // insert back.
      this.database.endTransaction();
    }
  }

  /**
   * The last booster row of one content (the table's key); emits again on every change to the
   * table, and nothing while no row is stored.
   */
  @NotNull
  @Override
  public io.reactivex.rxjava3.core.Flowable observeLastBooster(@NotNull final String nickname) {
    final String _sql = "SELECT * FROM LastBoosterEntity WHERE contentId = ?";
    // The query takes one bind argument. It is acquired once for each observe call and reused
    // every time the callable below runs again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, nickname);
    return RoomFlowables.createFlowable(this.database, false, new String[] {"LastBoosterEntity"}, new Callable<LastBoosterEntity>() {
      @Override
      public LastBoosterEntity call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
          // Columns are found by name, so a schema that lacks any of them throws here instead of
          // reading the wrong column.
          final int _cursorIndexOfContentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
          final int _cursorIndexOfNickname = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfProductName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
          final int _cursorIndexOfBoosterType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "boosterType");
          final int _cursorIndexOfSponsorshipSeq = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sponsorshipSeq");
          // Only the first row is read; an empty result returns null instead of an entity.
          if (!_cursor.moveToFirst()) {
            return null;
          }
          return new LastBoosterEntity(
              _cursor.getString(_cursorIndexOfContentId),
              _cursor.getString(_cursorIndexOfNickname),
              _cursor.getInt(_cursorIndexOfPrice),
              _cursor.getString(_cursorIndexOfMessage),
              _cursor.getString(_cursorIndexOfProductName),
              converter.fromName(_cursor.getString(_cursorIndexOfBoosterType)),
              _cursor.getLong(_cursorIndexOfSponsorshipSeq));
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when the garbage collector finalizes this callable,
        // not after each query, because every re-run needs the bound statement.
        _statement.release();
      }
    });
  }
}
