/*
 * Maps rows of a bound query over BoosterRankingEntryView into BoosterRankingEntryView objects.
 * Each object pairs an Entry with a BoosterRankingEntryEntity, both built from the same row.
 * call() resolves seven column indexes once, then for each row fills both objects and wraps them
 * together. The bound query is released only in finalize, not after each call.
 */
package app.booster.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import co.dalleno.booster.data.source.local.model.BoosterRankingEntryEntity;
import co.dalleno.booster.data.source.local.model.BoosterRankingEntryView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import show.grip.data.database.entities.Entry;

public final class BoosterRankingEntryViewCall implements Callable<List<BoosterRankingEntryView>> {

  /**
   * Only its database field is used, as the target of the query.
   */
  public final EntryListDaoImpl dao;
  public final RoomSQLiteQuery query;

  public BoosterRankingEntryViewCall(EntryListDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public List<BoosterRankingEntryView> call() throws Exception {
    final Cursor _cursor = androidx.room.util.DBUtil.query(dao.database, query, false, null);
    try {
      // Throws before any mapping if any of the seven columns is missing from the view.
      final int _cursorIndexOfEntryListId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "entryListId");
      final int _cursorIndexOfEntryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "entryId");
      // The ranking entity's id comes from boosterRankingEntryEntryId, a column separate from
      // entryId, so the two ids in one result are read independently and need not match.
      final int _cursorIndexOfBoosterRankingEntryEntryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "boosterRankingEntryEntryId");
      final int _cursorIndexOfProfilePath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "profilePath");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTotalBooster = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "totalBooster");
      final int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final List<BoosterRankingEntryView> _result = new ArrayList<BoosterRankingEntryView>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Entry _tmpEntry;
        final long _tmpEntryListId;
        _tmpEntryListId = _cursor.getLong(_cursorIndexOfEntryListId);
        // Entry takes only its list id in the constructor, so entryId has to be set afterwards
        // from its own column.
        _tmpEntry = new Entry(_tmpEntryListId);
        _tmpEntry.setEntryId(_cursor.getLong(_cursorIndexOfEntryId));
        final BoosterRankingEntryEntity _tmpBoosterRankingEntryEntity;
        final long _tmpEntryId;
        _tmpEntryId = _cursor.getLong(_cursorIndexOfBoosterRankingEntryEntryId);
        final String _tmpProfilePath;
        if (_cursor.isNull(_cursorIndexOfProfilePath)) {
          _tmpProfilePath = null;
        } else {
          _tmpProfilePath = _cursor.getString(_cursorIndexOfProfilePath);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        // totalBooster and createdAt are read as primitives with no null check, so NULL in either
        // becomes 0, whereas profilePath and name stay null; for example, a row with NULL
        // totalBooster maps to totalBooster 0.
        final int _tmpTotalBooster;
        _tmpTotalBooster = _cursor.getInt(_cursorIndexOfTotalBooster);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        _tmpBoosterRankingEntryEntity = new BoosterRankingEntryEntity(_tmpEntryId, _tmpProfilePath, _tmpName, _tmpTotalBooster, _tmpCreatedAt);
        _result.add(new BoosterRankingEntryView(_tmpEntry, _tmpBoosterRankingEntryEntity));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public void finalize() {
    query.release();
  }
}
