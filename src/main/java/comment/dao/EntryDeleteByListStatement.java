/*
 * Shared statement that deletes every EntryEntity row in one list; entryListId binds at index 1.
 */
package comment.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class EntryDeleteByListStatement extends SharedSQLiteStatement {
    public EntryDeleteByListStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM EntryEntity WHERE entryListId = ?";
    }
}
