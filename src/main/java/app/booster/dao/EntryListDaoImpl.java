package app.booster.dao;

import android.database.Cursor;

import androidx.room.F_2;
import androidx.room.t_2;
import androidx.room.x_2;

import app.data.dao.DeleteStatement;
import app.data.dao.EntryInsertAdapter3;

import co.dalleno.booster.data.source.local.BoosterInMemoryDatabase;

import f4.f_2;

import java.util.ArrayList;

import show.grip.data.database.entities.Entry;

public final class EntryListDaoImpl extends EntryListDao {

  public final t_2 database;

  public final EntryInsertAdapter3 insertAdapter;

  public final DeleteStatement deleteStatement;

  public EntryListDaoImpl(final BoosterInMemoryDatabase database) {
    this.database = database;
    // The numbers passed to the adapter and statement constructors are forwarded unchanged to
    // their base classes.
    this.insertAdapter = new EntryInsertAdapter3(database, 5);
    this.deleteStatement = new DeleteStatement(database, 3);
  }

  @Override
  public long insertEntry(final Entry entries) {
    // Throws if called from inside a suspending transaction, since this blocking write would
    // conflict with it.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      final long _result = this.insertAdapter.j(entries);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteEntryList(final long entryListId) {
    // Wraps the whole recursive delete in one transaction, so a failure partway rolls back every
    // row. The nested transactions below join this outer one.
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
    final f_2 _stmt = this.deleteStatement.a();
    int _argIndex = 1;
    // Binds the list id to the statement's first placeholder; binding indexes start at 1.
    _stmt.r0(_argIndex, entryListId);
    this.database.beginTransaction();
    try {
      _stmt.o();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      // The statement goes back for reuse even when the delete throws.
      this.deleteStatement.c(_stmt);
    }
  }

  @Override
  public Vy.w_2 observeEntries(final long entryListId) {
    final String _sql = "SELECT * FROM BoosterRankingEntryView WHERE entryListId = ?";
    final x_2 _statement = x_2.a_2.a(1, _sql);
    int _argIndex = 1;
    _statement.r0(_argIndex, entryListId);
    // Emits again whenever the view's table is invalidated.
    return F_2.a(this.database, false, new String[] {"BoosterRankingEntryView"}, new BoosterRankingEntryViewCall(this, _statement));
  }

  @Override
  public ArrayList getEntriesByListId(final long entryListId) {
    final String _sql = "SELECT * FROM Entry WHERE entryListId = ?";
    final x_2 _statement = x_2.a_2.a(1, _sql);
    int _argIndex = 1;
    _statement.r0(_argIndex, entryListId);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = d4.b_2.b(this.database, _statement, false);
    try {
      final int _cursorIndexOfEntryListId = d4.a_2.b(_cursor, "entryListId");
      final int _cursorIndexOfEntryId = d4.a_2.b(_cursor, "entryId");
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
      // This is a one-shot query, so it is released together with the cursor.
      _statement.i();
    }
  }
}
