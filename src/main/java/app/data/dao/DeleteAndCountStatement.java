/*
 * Reusable Room statement whose SQL is chosen by kind. Kind 0 deletes FollowingEntity rows for one
 * followingUserId. Kind 1 adds a bound amount to one review's commentCount. Any other value
 * empties TabEntity.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAndCountStatement extends SharedSQLiteStatement {
  public DeleteAndCountStatement(RoomDatabase __db, int kind) {super(__db);this.kind = kind;}
  public final int kind;
  @Override
  public final String createQuery() { switch(kind) { case 0: return "DELETE FROM FollowingEntity WHERE followingUserId = ?"; case 1: return "\n"
        + "        UPDATE ReviewEntryEntity \n"
        + "        SET commentCount = commentCount + ? \n"
        + "        WHERE reviewSeq = ?\n"
        + "        "; default: return "DELETE FROM TabEntity"; } }
}
