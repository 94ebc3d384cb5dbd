package app.data.dao;

import androidx.room.RoomDatabase;

import show.grip.data.database.entities.BidirectionalListEntity;

/**
 * Binds BidirectionalListEntity into an INSERT OR REPLACE keyed on entryListId.
 */
public final class BidirectionalListInsertAdapter extends androidx.room.k_2 {
  public BidirectionalListInsertAdapter(RoomDatabase database, int conflictAlgorithm) {
    super(database, conflictAlgorithm);
  }

  @Override
  public final String b() {
    return "INSERT OR REPLACE INTO `BidirectionalListEntity` (`entryListId`,`minCursor`,`maxCursor`) VALUES (?,?,?)";
  }

  @Override
  public final void d(f4.f_2 stmt, Object o) {
    BidirectionalListEntity value = (BidirectionalListEntity) o;
    stmt.r0(1, value.getEntryListId());
    stmt.r0(2, value.getMinCursor());
    stmt.r0(3, value.getMaxCursor());
  }
}
