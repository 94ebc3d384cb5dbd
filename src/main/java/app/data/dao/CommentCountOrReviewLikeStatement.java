/*
 * Supplies Room's shared-statement machinery with one of two UPDATE statements, picked by the id
 * fixed at construction. Id 0 sets an entry list's comment count, and any other id adds one to a
 * review's like count and marks it liked.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Update statement whose SQL is chosen by {@code statementId}.
 */
public final class CommentCountOrReviewLikeStatement extends SharedSQLiteStatement {
  public final int statementId;

  public CommentCountOrReviewLikeStatement(RoomDatabase database, int statementId) {
    super(database);
    this.statementId = statementId;
  }

  @Override
  public final String createQuery() {
    switch (statementId) {
      case 0:
        return "\n"
            + "        UPDATE CommentEntryListInfoEntity \n"
            + "        SET commentCount = ? \n"
            + "        WHERE entryListId = ?            \n"
            + "        ";
      // Every id other than 0 lands here, so this statement binds only reviewSeq, as its single
      // parameter.
      default:
        return "\n"
            + "        UPDATE ReviewEntryEntity \n"
            + "        SET reviewLikeCount = reviewLikeCount + 1, isLike = 1 \n"
            + "        WHERE reviewSeq = ?\n"
            + "        ";
    }
  }
}
