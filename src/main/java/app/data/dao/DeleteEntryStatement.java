/*
 * Supplies a reusable statement that removes one entry, matched by both its list id and its entry
 * id, bound as arguments 1 and 2.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteEntryStatement extends SharedSQLiteStatement {
    public DeleteEntryStatement(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        final String _query = "DELETE FROM Entry WHERE entryListId = ? AND entryId = ?";
        return _query;
    }
}
