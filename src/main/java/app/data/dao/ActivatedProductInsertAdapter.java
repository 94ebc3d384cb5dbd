/*
 * Room insertion adapter that writes an ActivatedProductEntity with INSERT OR REPLACE. A row that
 * conflicts on a key of the table is removed and the new one inserted in its place.
 */
package app.data.dao;

import show.grip.data.database.entities.ActivatedProductEntity;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ActivatedProductInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public ActivatedProductInsertAdapter(androidx.room.RoomDatabase database, int kind) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // The eight placeholders are filled by bind in this column order. A new column needs a
        // bind at the same 1-based index.
        return "INSERT OR REPLACE INTO `ActivatedProductEntity` (`productId`,`name`,`imageUrl`,`price`,`livePrice`,`isBelteFen`,`storeFirstPurchaseOnly`,`liveId`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object obj) {
        ActivatedProductEntity activatedProductEntity = (ActivatedProductEntity) obj;
        // Each nullable string field is checked first, so an absent value is stored as a NULL
        // column instead of being passed to bindString.
        if (activatedProductEntity.getProductId() == null) {
            sqliteStatement.bindNull(1);
        } else {
            sqliteStatement.bindString(1, activatedProductEntity.getProductId());
        }
        if (activatedProductEntity.getName() == null) {
            sqliteStatement.bindNull(2);
        } else {
            sqliteStatement.bindString(2, activatedProductEntity.getName());
        }
        if (activatedProductEntity.getImageUrl() == null) {
            sqliteStatement.bindNull(3);
        } else {
            sqliteStatement.bindString(3, activatedProductEntity.getImageUrl());
        }
        if (activatedProductEntity.getPrice() == null) {
            sqliteStatement.bindNull(4);
        } else {
            sqliteStatement.bindString(4, activatedProductEntity.getPrice());
        }
        // SQLite has no boolean type, so livePrice, isBelteFen and storeFirstPurchaseOnly are
        // stored as 1 for true and 0 for false. For example, livePrice true becomes 1.
        sqliteStatement.bindLong(5, (long) (activatedProductEntity.getLivePrice() ? 1 : 0));
        sqliteStatement.bindLong(6, (long) (activatedProductEntity.isBelteFen() ? 1 : 0));
        sqliteStatement.bindLong(7, (long) (activatedProductEntity.getStoreFirstPurchaseOnly() ? 1 : 0));
        if (activatedProductEntity.getLiveId() == null) {
            sqliteStatement.bindNull(8);
        } else {
            sqliteStatement.bindString(8, activatedProductEntity.getLiveId());
        }
    }
}
