package app.feed.dao;

import androidx.room.RoomDatabase;
import androidx.room.k_2;

import sqlite.SqliteStatement;

import co.dalleno.feed.data.source.local.model.entity.ProductEntryEntity;

/**
 * Binds a ProductEntryEntity into a plain INSERT with six placeholders.
 */
public final class ProductEntryInsertionAdapter extends k_2 {

    public ProductEntryInsertionAdapter(RoomDatabase roomDatabase, int i) {
        super(roomDatabase, i);
    }

    @Override
    public final String b() {
        return "INSERT INTO `ProductEntryEntity` (`productEntryEntryId`,`productId`,`name`,`imageUrl`,`price`,`discountRate`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void d(SqliteStatement statement, Object obj) {
        ProductEntryEntity productEntry = (ProductEntryEntity) obj;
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
