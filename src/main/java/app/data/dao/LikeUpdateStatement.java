/*
 * Supplies one of three SQL statements, keyed by the id given at construction. Id 0 sets a live's
 * like count, id 1 decrements a shorts like count and clears userLiked, and any other id rewrites
 * a comment reply's content.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Update statement whose SQL is chosen by {@code statementId}.
 */
public final class LikeUpdateStatement extends SharedSQLiteStatement {
  public final int statementId;

  public LikeUpdateStatement(RoomDatabase database, int statementId) {
    super(database);
    this.statementId = statementId;
  }

  @Override
  public final String createQuery() {
    switch (statementId) {
      case 0:
        // Binds likeCount at index 1 and liveId at index 2.
        return "UPDATE GalnoToEntity SET likeCount =? WHERE liveId = ?";
      case 1:
        return "UPDATE ShortsEntity SET likeCount = likeCount - 1, userLiked = 0 WHERE shortsId = ?";
      default:
        return "\n"
            + "        UPDATE CommentReplyEntity \n"
            + "        SET content = ? \n"
            + "        WHERE commentSeq = ?\n"
            + "        ";
    }
  }
}
