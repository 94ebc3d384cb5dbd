/*
 * One shared-statement class serving two SQL statements, chosen by the kind fixed at construction.
 */
package comment.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CommentEntryMultiStatement extends SharedSQLiteStatement {
    // Selects which statement createQuery returns.
    public final int kind;

    public CommentEntryMultiStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch(kind) {
            case 0:
                // kind 0 removes a single entry, which must match both the list id at 1 and the
                // entry id at 2.
                return "DELETE FROM EntryEntity WHERE entryListId = ? AND entryId = ?";
            default:
                // Any other kind updates like state, with placeholders in order isLike, likeCount,
                // storyId.
                return "\n        UPDATE StoryEntryEntity SET isLike = ?, likeCount = ? WHERE storyId =?\n        ";
        }
    }
}
