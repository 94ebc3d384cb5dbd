/*
 * Supplies Room with the SQL for a reusable delete statement, picked by the variant fixed at
 * construction.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteEntryListStatement extends SharedSQLiteStatement {
    // selects which delete statement this instance serves
    public final int variant;

    public DeleteEntryListStatement(RoomDatabase __db, int variant) {
        super(__db);
        this.variant = variant;
    }

    @Override
    public String createQuery() {
        switch (variant) {
            case 0:
                {
                    final String _query = "DELETE FROM Entry WHERE entryListId = ?";
                    return _query;
                }
            // Any variant other than 0 clears the whole ReservationPushEntity table, since the
            // condition 1=1 matches every row and takes no arguments.
            default:
                {
                    final String _query = "DELETE FROM ReservationPushEntity WHERE 1=1";
                    return _query;
                }
        }
    }
}
