/*
 * Chooses one of three shared update statements by the variant given at construction.
 */
package app.story.dao;

import androidx.room.SharedSQLiteStatement;

public final class UpdateStatement extends SharedSQLiteStatement {
    // Selects which of the statements below this instance runs.
    public final int variant;

    public UpdateStatement(androidx.room.RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "UPDATE MoreListEntity SET isFollow= ? WHERE entryId = ?";
            case 1:
                return "UPDATE MyShortsEntity SET published = ? WHERE shortsId =?";
            default:
                // Variant 2, or any value other than 0 and 1, lands here. The surrounding newlines
                // and spaces are whitespace that SQLite ignores, and content binds to the first
                // placeholder and commentSeq to the second.
                return "\n        UPDATE CommentEntity \n        SET content = ? \n        WHERE commentSeq = ?\n        ";
        }
    }
}
