/*
 * Supplies the shared UPDATE that sets requestedLive on the ReviewDetailEntity row with a given
 * reviewSeq. requestedLive binds at index 1 and reviewSeq at index 2.
 */
package app.data.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class ListedStatusUpdateStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "\n        UPDATE ReviewDetailEntity \n        SET requestedLive = ? \n        WHERE reviewSeq = ?\n        ";
    }

    public ListedStatusUpdateStatement(RoomDatabase database) {
        super(database);
    }
}
