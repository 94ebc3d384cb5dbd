/*
 * Chooses among three statements by the id given at construction. Id 0 sets a live's accumulated
 * user count, id 1 empties RecentSearchQueryEntity, and any other id increments a shorts like
 * count and marks it liked.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Update or delete statement whose SQL is chosen by {@code statementId}.
 */
public final class MixedDeleteUpdateStatement extends SharedSQLiteStatement {
  public final int statementId;

  public MixedDeleteUpdateStatement(RoomDatabase database, int statementId) {
    super(database);
    this.statementId = statementId;
  }

  @Override
  public final String createQuery() {
    switch (statementId) {
      case 0:
        return "UPDATE GalnoToEntity SET accUserCount =? WHERE liveId = ?";
      case 1:
        // WHERE 1=1 matches every row, and this statement takes no parameters.
        return "DELETE FROM RecentSearchQueryEntity WHERE 1=1";
      default:
        return "UPDATE ShortsEntity SET likeCount = likeCount + 1, userLiked = 1 WHERE shortsId = ?";
    }
  }
}
