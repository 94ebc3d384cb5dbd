/*
 * Room insertion adapter for ProductEntryEntity: createQuery gives a plain INSERT of six columns,
 * and bind fills its placeholders from the entity in the same order.
 */
package app.feed.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;


import co.dalleno.feed.data.source.local.model.entity.ProductEntryEntity;

public final class ProductEntryInsertionAdapter extends EntityInsertionAdapter<ProductEntryEntity> {

    /**
     * The int argument is accepted but not used.
     */
    public ProductEntryInsertionAdapter(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // This is a plain INSERT, so a conflicting row makes SQLite abort the statement rather
        // than replace the old row.
        return "INSERT INTO `ProductEntryEntity` (`productEntryEntryId`,`productId`,`name`,`imageUrl`,`price`,`discountRate`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, ProductEntryEntity productEntry) {
        // The entry id is bound first with no null check. Each following string field becomes SQL
        // NULL when absent, so price and discount rate are stored as text.
        statement.bindLong(1, productEntry.getEntryId());
        if (productEntry.getProductId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, productEntry.getProductId());
        }
        if (productEntry.getName() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, productEntry.getName());
        }
        if (productEntry.getImageUrl() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, productEntry.getImageUrl());
        }
        if (productEntry.getPrice() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, productEntry.getPrice());
        }
        if (productEntry.getDiscountRate() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, productEntry.getDiscountRate());
        }
    }
}
