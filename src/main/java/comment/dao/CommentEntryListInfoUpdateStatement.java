/*
 * One shared-statement class serving two SQL statements; kind, fixed at construction, picks which
 * text createQuery returns.
 */
package comment.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CommentEntryListInfoUpdateStatement extends SharedSQLiteStatement {
    // Selects which statement createQuery returns.
    public final int kind;


    public CommentEntryListInfoUpdateStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                // Adds the bound delta to the current count, so 5 with 1 bound becomes 6 and a
                // negative delta decrements.
                return "\n        UPDATE CommentEntryListInfoEntity \n        SET commentCount = commentCount + ? \n        WHERE entryListId = ?\n        ";
            default:
                // Any kind other than 0 yields this follow-state update, with isFollowed at
                // placeholder 1 and userId at 2.
                return "UPDATE UserEntryEntity SET isFollowed =? WHERE userId =?";
        }
    }
}
