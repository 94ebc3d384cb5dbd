package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import show.grip.data.database.entities.ProductTagEntryEntity;

/**
 * Binds ProductTagEntryEntity into an INSERT OR REPLACE keyed on productTagEntryEntryId; the
 * columns follow the ProductTagEntryEntity table of InMemoryDatabase.
 */
public final class ProductTagInsertAdapter extends EntityInsertionAdapter<ProductTagEntryEntity> {
    public ProductTagInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `ProductTagEntryEntity` (`productTagEntryEntryId`,`productTagEntryTagSeq`,`productTagEntryTagName`,`iconUrl`,`iconWidth`,`iconHeight`,`live`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, ProductTagEntryEntity entity) {
        statement.bindLong(1, entity.getEntryId());
        statement.bindLong(2, entity.getTagSeq());
        statement.bindString(3, entity.getTagName());
        if (entity.getIconUrl() == null) statement.bindNull(4);
        else statement.bindString(4, entity.getIconUrl());
        if (entity.getIconWidth() == null) statement.bindNull(5);
        else statement.bindLong(5, entity.getIconWidth());
        if (entity.getIconHeight() == null) statement.bindNull(6);
        else statement.bindLong(6, entity.getIconHeight());
        // SQLite has no boolean column type, so live is stored as 1 or 0.
        statement.bindLong(7, entity.getLive() ? 1L : 0L);
    }
}
