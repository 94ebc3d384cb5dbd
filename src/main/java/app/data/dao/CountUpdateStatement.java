/*
 * Supplies SQL for a shared Room statement that either subtracts from a review's commentCount or
 * sets a stream's viewerCount, chosen by type.
 */
package app.data.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class CountUpdateStatement extends SharedSQLiteStatement {
  // Selects which counter update this statement runs.
  public final int type;

  public CountUpdateStatement(RoomDatabase __db, int type) {
    super(__db);
    this.type = type;
  }

  @Override
  public final String createQuery() {
    // Any type other than 0 selects the viewer update, and both queries bind the value at index 1
    // and the key at index 2.
    switch (type) {
      case 0:
        final String _tmp;
        _tmp = "\n        UPDATE ReviewDetailEntity \n        SET commentCount = commentCount - ? \n        WHERE reviewSeq = ?\n        ";
        return _tmp;
      default:
        final String _tmp_1;
        _tmp_1 = "\n        UPDATE GripLiveStreamingEntity \n        SET viewerCount =? \n        WHERE streamingId = ?\n        ";
        return _tmp_1;
    }
  }
}
