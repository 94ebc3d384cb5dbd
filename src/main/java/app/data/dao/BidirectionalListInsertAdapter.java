/*
 * Turns one BidirectionalListEntity into a row of three long columns; createQuery supplies the
 * statement and bind fills its placeholders from the entity.
 */
package app.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;

import show.grip.data.database.entities.BidirectionalListEntity;

public final class BidirectionalListInsertAdapter extends androidx.room.EntityInsertionAdapter {
  public BidirectionalListInsertAdapter(RoomDatabase database, int conflictAlgorithm) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // With OR REPLACE, a row that clashes with an existing key replaces the old row instead of
    // failing.
    return "INSERT OR REPLACE INTO `BidirectionalListEntity` (`entryListId`,`minCursor`,`maxCursor`) VALUES (?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, Object o) {
    BidirectionalListEntity value = (BidirectionalListEntity) o;
    // The bind indices 1 to 3 must follow the column order named in createQuery.
    stmt.bindLong(1, value.getEntryListId());
    stmt.bindLong(2, value.getMinCursor());
    stmt.bindLong(3, value.getMaxCursor());
  }
}
