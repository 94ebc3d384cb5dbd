/*
 * Room deletion adapter that removes the ActivatedProductEntity row whose productId equals the
 * given entity's productId. No other field of the entity is read.
 */
package app.data.dao;

import show.grip.data.database.entities.ActivatedProductEntity;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ActivatedProductDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public ActivatedProductDeleteAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `ActivatedProductEntity` WHERE `productId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object obj) {
        ActivatedProductEntity activatedProductEntity = (ActivatedProductEntity) obj;
        // A null productId binds NULL, and `productId = NULL` is never true in SQL, so no row is
        // deleted in that case.
        if (activatedProductEntity.getProductId() == null) {
            sqliteStatement.bindNull(1);
        } else {
            sqliteStatement.bindString(1, activatedProductEntity.getProductId());
        }
    }
}
