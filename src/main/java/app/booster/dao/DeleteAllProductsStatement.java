/*
 * Shared Room statement whose createQuery deletes every BoosterProductEntity row with no WHERE
 * clause; clearProducts acquires it, runs it and releases it for reuse.
 */
package app.booster.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class DeleteAllProductsStatement extends SharedSQLiteStatement {
    @Override
    public String createQuery() {
        final String _query = "DELETE FROM BoosterProductEntity";
        return _query;
    }

    public DeleteAllProductsStatement(final RoomDatabase __db) {
        super(__db);
    }
}
