package app.data.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

/**
 * Shared statements of the keyword DAO (kind 0: delete one keyword by keywordSeq) and of the story
 * comment DAO (kind 2: delete every comment).
 */
public final class KeywordDeleteUpdateStatement extends SharedSQLiteStatement {
  public final int kind;

  public KeywordDeleteUpdateStatement(RoomDatabase __db, int kind) {
    super(__db);
    this.kind = kind;
  }

  @Override
  public final String createQuery() {
    switch (kind) {
      case 0:
        return "DELETE FROM KeywordEntity WHERE keywordSeq = ?";
      case 2:
        return "DELETE FROM CommentEntity";
      default:
        throw new IllegalStateException("No statement for kind " + kind);
    }
  }
}
