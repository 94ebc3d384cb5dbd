/*
 * Reusable Room statement whose SQL is chosen by kind. Kind 0 deletes every FollowingEntity row.
 * Any other value subtracts a bound amount from commentCount of the ReviewEntryEntity with the
 * bound reviewSeq.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class FollowingAndCountStatement extends SharedSQLiteStatement {
  public FollowingAndCountStatement(RoomDatabase __db, int kind) {super(__db);this.kind = kind;}
  public final int kind;
  @Override
  public final String createQuery() { switch(kind) { case 0: return "DELETE FROM FollowingEntity WHERE 1=1"; default: return "\n"
        + "        UPDATE ReviewEntryEntity \n"
        + "        SET commentCount = commentCount - ? \n"
        + "        WHERE reviewSeq = ?\n"
        + "        "; } }
}
