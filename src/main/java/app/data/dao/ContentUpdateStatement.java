/*
 * Supplies the SQL text for one of four shared Room statements, chosen by kind. Callers bind the
 * "?" placeholders in the order they appear.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ContentUpdateStatement extends SharedSQLiteStatement {
    public final int kind;

    public ContentUpdateStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // Kinds 0 to 2 pick their own statement, and every other value, negative ones included,
        // falls to the YourShortsEntity delete.
        switch (this.kind) {
            case 0:
                return "\n        UPDATE CommentEntryEntity \n        SET content = ? \n        WHERE commentSeq = ? AND commentType = ?\n        ";
            case 1:
                return "UPDATE ReviewDetailEntity SET maxCommentSeq =? WHERE reviewSeq = ?";
            case 2:
                return "DELETE FROM EntryEntity WHERE entryListId = ?";
            default:
                return "DELETE FROM YourShortsEntity WHERE userId = ?";
        }
    }
}
