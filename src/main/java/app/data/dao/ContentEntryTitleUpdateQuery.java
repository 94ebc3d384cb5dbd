/*
 * Supplies a reusable UPDATE that sets a content entry's title and cover URL for every row
 * matching a contentId.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ContentEntryTitleUpdateQuery extends SharedSQLiteStatement {
    public ContentEntryTitleUpdateQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // Placeholders bind in order: title first, then cover URL, then contentId.
        return "\n        UPDATE ContentEntryEntity \n        SET contentEntryTitle = ?, contentEntryCoverUrl = ? \n        WHERE contentId = ?\n        ";
    }
}
