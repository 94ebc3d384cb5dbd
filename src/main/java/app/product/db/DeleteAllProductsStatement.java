/*
 * A Room shared statement whose SQL deletes every row of GripLiveProductEntity, so the compiled
 * statement is reused across the DAO's acquire and release pairs.
 */
package app.product.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllProductsStatement extends SharedSQLiteStatement {

    public DeleteAllProductsStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DELETE FROM GripLiveProductEntity");
        return stringBuilder.toString();
    }
}
