/*
 * Holds one of two fixed SQL statements for Room's shared statement cache. Which one is chosen by
 * the integer passed at construction.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ContentEntryStatement extends SharedSQLiteStatement {
    // Selects which of the two statements this instance represents
    public final int statementId;

    public ContentEntryStatement(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.statementId = i;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // Only 0 selects the highlight update, whose placeholders bind highlightDuration,
        // highlight and contentId in that order. Any other value, such as 1 or -5, yields the
        // delete by entryListId.
        switch (this.statementId) {
            case 0:
                return "\n        UPDATE ContentEntryEntity \n        SET highlightDuration = ?, highlight = ? \n        WHERE contentId = ?\n        ";
            default:
                return "DELETE FROM BidirectionalListEntity WHERE entryListId = ?";
        }
    }
}
