/*
 * Room-backed entry-list DAO over the in-memory booster database. Each write runs in its own
 * transaction. deleteEntryList wraps the whole inherited cascade in one outer transaction, so the
 * nested deleteListRow transactions commit or roll back together. getEntriesByListId reads Entry
 * rows synchronously and feeds that cascade, while observeEntries returns a flowable over
 * BoosterRankingEntryView for one list.
 */
package app.booster.dao;

import android.database.Cursor;

import app.data.dao.RoomFlowables;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.data.dao.DeleteStatement;
import app.data.dao.EntityInsertAdapter3;

import co.dalleno.booster.data.source.local.BoosterInMemoryDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

import show.grip.data.database.entities.Entry;

public final class EntryListDaoImpl extends EntryListDao {

  public final RoomDatabase database;

  public final EntityInsertAdapter3 insertAdapter;

  public final DeleteStatement deleteStatement;

  public EntryListDaoImpl(final BoosterInMemoryDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertAdapter3(database, 5);
    this.deleteStatement = new DeleteStatement(database, 3);
  }

  @Override
  public long insertEntry(final Entry entries) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      final long _result = this.insertAdapter.insertAndReturnId(entries);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteEntryList(final long entryListId) {
    this.database.beginTransaction();
    try {
      super.deleteEntryList(entryListId);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteListRow(final long entryListId) {
    this.database.assertNotSuspendingTransaction();
    // Acquired and bound before the transaction and released in finally, so the statement returns
    // for reuse even when the delete fails; the id fills the first placeholder.
    final SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, entryListId);
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteStatement.release(_stmt);
    }
  }

  @Override
  public io.reactivex.rxjava3.core.Flowable observeEntries(final long entryListId) {
    final String _sql = "SELECT * FROM BoosterRankingEntryView WHERE entryListId = ?";
    // One placeholder bound to entryListId; release is left to BoosterRankingEntryViewCall's
    // finalize rather than done here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, entryListId);
    return RoomFlowables.createFlowable(this.database, false, new String[] {"BoosterRankingEntryView"}, new BoosterRankingEntryViewCall(this, _statement));
  }

  @Override
  public ArrayList getEntriesByListId(final long entryListId) {
    final String _sql = "SELECT * FROM Entry WHERE entryListId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, entryListId);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfEntryListId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "entryListId");
      final int _cursorIndexOfEntryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "entryId");
      final ArrayList<Entry> _result = new ArrayList<Entry>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Entry _item;
        final long _tmpEntryListId;
        _tmpEntryListId = _cursor.getLong(_cursorIndexOfEntryListId);
        _item = new Entry(_tmpEntryListId);
        _item.setEntryId(_cursor.getLong(_cursorIndexOfEntryId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
