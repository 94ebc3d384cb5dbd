/*
 * Room update adapter that rewrites every column of a ProductEntryEntity row and finds the row by
 * its entry id.
 */
package app.feed.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;


import co.dalleno.feed.data.source.local.model.entity.ProductEntryEntity;

public final class ProductEntryUpdateAdapter extends EntityDeletionOrUpdateAdapter<ProductEntryEntity> {

    public ProductEntryUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // The id appears twice: once in SET, where it is rewritten to the same value, and once in
        // WHERE to pick the row. If no row has that id, nothing changes.
        return "UPDATE `ProductEntryEntity` SET `productEntryEntryId` = ?,`productId` = ?,`name` = ?,`imageUrl` = ?,`price` = ?,`discountRate` = ? WHERE `productEntryEntryId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, ProductEntryEntity productEntry) {
        // Positions 1 to 6 follow the SET list in order, and null strings are bound as SQL NULL.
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
        // The seventh placeholder is the WHERE key, so it must carry the same id as position 1;
        // otherwise the row would be found by one id and given another.
        statement.bindLong(7, productEntry.getEntryId());
    }
}
