package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared delete statements, one per type; type 2 removes one GripLiveStreamingEntity row by its
 * streaming id (GripLiveStreamingDaoImpl.deleteById binds the id as the only argument).
 */
public final class MultiStatementQuery extends SharedSQLiteStatement {
  public final int type;

  public MultiStatementQuery(RoomDatabase __db, int type) {
    super(__db);
    this.type = type;
  }

  @Override
  public final String createQuery() {
    if (type == 3) {
      // FeedEntryDaoImpl.clearEntry: every Entry row of one entry list.
      return "DELETE FROM Entry WHERE entryListId = ?";
    }
    return "DELETE FROM GripLiveStreamingEntity WHERE streamingId = ?";
  }
}
