/*
 * Supplies Room with one fixed SQL statement per instance, chosen by the kind passed to the
 * constructor, so it can be compiled once and reused for comment-count increments, total updates
 * or deletes.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CommentCountUpdateStatement extends SharedSQLiteStatement {
    public final int kind;

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        int i = this.kind;
        if (i == 0) {
            return "\n        UPDATE CommentEntryListInfoEntity \n        SET commentCount = commentCount + ? \n        WHERE entryListId = ?\n        ";
        }
        if (i == 1) {
            return "UPDATE MoreListEntity SET total =? WHERE entryListId =?";
        }
        // Kinds other than 0, 1 and 2 all fall through to the Entry delete; only 2 reaches the
        // streaming delete.
        if (i != 2) {
            return "DELETE FROM Entry WHERE entryListId = ?";
        }
        return "DELETE FROM GripLiveStreamingEntity WHERE streamingId = ?";
    }

    public CommentCountUpdateStatement(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }
}
