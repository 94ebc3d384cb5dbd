package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Two-parameter UPDATE statements: the value first, then the row key. Type 2 adds to a review's
 * commentCount; type 3 sets a streaming's productCount.
 */
public final class MultiUpdateStatement extends SharedSQLiteStatement {
  public final int type;

  public MultiUpdateStatement(RoomDatabase __db, int type) {
    super(__db);
    this.type = type;
  }

  @Override
  public final String createQuery() {
    switch (type) {
      case 2:
        return "\n        UPDATE ReviewDetailEntity \n        SET commentCount = commentCount + ? \n        WHERE reviewSeq = ?\n        ";
      case 3:
        return "UPDATE GripLiveStreamingEntity SET productCount = ? WHERE streamingId = ?";
      default:
        throw new IllegalStateException("No statement for type " + type);
    }
  }
}
