/*
 * Binds a ShortsProductEntity into a six-parameter INSERT into ShortsProductEntity, writing every
 * value, including price and discount rate, as text or NULL.
 */
package app.shorts.db;

import co.dalleno.shorts.data.source.local.model.ShortsProductEntity;

public final class ShortsProductInsertAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        // The first column is named productShortsId while the entity getter is getShortsId; the
        // bind at index 1 is what links them.
        return "INSERT INTO `ShortsProductEntity` (`productShortsId`,`productId`,`name`,`imageUrl`,`price`,`discountRate`) VALUES (?,?,?,?,?,?)";
    }

    /**
     * The mode argument is accepted but neither passed on nor stored.
     */
    public ShortsProductInsertAdapter(androidx.room.RoomDatabase database, int mode) {
        super(database);
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        // Any object other than a ShortsProductEntity throws ClassCastException here.
        ShortsProductEntity shortsProductEntity = (ShortsProductEntity) obj;
        if (shortsProductEntity.getShortsId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, shortsProductEntity.getShortsId());
        }
        if (shortsProductEntity.getProductId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, shortsProductEntity.getProductId());
        }
        if (shortsProductEntity.getName() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, shortsProductEntity.getName());
        }
        if (shortsProductEntity.getImageUrl() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, shortsProductEntity.getImageUrl());
        }
        // Price and discount rate are strings in the entity, so they are stored as text, not
        // numbers; a null value binds NULL.
        if (shortsProductEntity.getPrice() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, shortsProductEntity.getPrice());
        }
        if (shortsProductEntity.getDiscountRate() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, shortsProductEntity.getDiscountRate());
        }
    }
}
