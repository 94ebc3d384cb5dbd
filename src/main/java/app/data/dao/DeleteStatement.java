/*
 * Supplies SQL for a shared Room statement that deletes rows from one of four tables by a single
 * key, with type choosing the table.
 */
package app.data.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class DeleteStatement extends SharedSQLiteStatement {
  // Selects which table rows are deleted from.
  public final int type;

  public DeleteStatement(RoomDatabase __db, int type) {
    super(__db);
    this.type = type;
  }

  @Override
  public final String createQuery() {
    // Types 0 to 2 pick a specific table and any other value deletes from Entry; every query takes
    // one key bound at index 1.
    switch (type) {
      case 0:
        final String _tmp;
        _tmp = "DELETE FROM BlockingEntity WHERE blockingUserId = ?";
        return _tmp;
      case 1:
        final String _tmp_1;
        _tmp_1 = "DELETE FROM LiveEntity WHERE liveId = ?";
        return _tmp_1;
      case 2:
        final String _tmp_2;
        _tmp_2 = "DELETE FROM ReservationPushEntity WHERE reservationPushUserId = ?";
        return _tmp_2;
      default:
        final String _tmp_3;
        _tmp_3 = "DELETE FROM Entry WHERE entryListId = ?";
        return _tmp_3;
    }
  }
}
