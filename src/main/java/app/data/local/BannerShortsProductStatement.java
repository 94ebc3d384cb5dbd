/*
 * Supplies Room with the SQL and parameter binding for one of two statements, picked by the kind
 * given at construction: deleting a BannerEntity row by its entry id, or rewriting every column of
 * a ShortsProductEntity row. createQuery and bind switch on the same kind, so the placeholders
 * bound always match the SQL chosen. The adapter base class compiles the SQL once and calls bind
 * for each item it is handed.
 */
package app.data.local;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

import co.dalleno.recommended.content.data.source.local.database.model.BannerEntity;
import co.dalleno.shorts.data.source.local.model.ShortsProductEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class BannerShortsProductStatement extends EntityDeletionOrUpdateAdapter {
    // 0 deletes a BannerEntity, any other value updates a ShortsProductEntity.
    public final int kind;

    public BannerShortsProductStatement(RoomDatabase database, int i) {
        super(database);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `BannerEntity` WHERE `bannerEntityEntryId` = ?";
            default:
                return "UPDATE `ShortsProductEntity` SET `productShortsId` = ?,`productId` = ?,`name` = ?,`imageUrl` = ?,`price` = ?,`discountRate` = ? WHERE `productShortsId` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object item) {
        switch (this.kind) {
            case 0:
                // Only the primary key is bound. The item must be a BannerEntity, or the cast
                // throws ClassCastException.
                sqliteStatement.bindLong(1, ((BannerEntity) item).getEntryId());
                return;
            default:
                // Each nullable string is bound either as NULL or as its text. Price and
                // discountRate are bound as strings, not numbers.
                ShortsProductEntity shortsProductEntity = (ShortsProductEntity) item;
                if (shortsProductEntity.getShortsId() == null) {
                    sqliteStatement.bindNull(1);
                } else {
                    sqliteStatement.bindString(1, shortsProductEntity.getShortsId());
                }
                if (shortsProductEntity.getProductId() == null) {
                    sqliteStatement.bindNull(2);
                } else {
                    sqliteStatement.bindString(2, shortsProductEntity.getProductId());
                }
                if (shortsProductEntity.getName() == null) {
                    sqliteStatement.bindNull(3);
                } else {
                    sqliteStatement.bindString(3, shortsProductEntity.getName());
                }
                if (shortsProductEntity.getImageUrl() == null) {
                    sqliteStatement.bindNull(4);
                } else {
                    sqliteStatement.bindString(4, shortsProductEntity.getImageUrl());
                }
                if (shortsProductEntity.getPrice() == null) {
                    sqliteStatement.bindNull(5);
                } else {
                    sqliteStatement.bindString(5, shortsProductEntity.getPrice());
                }
                if (shortsProductEntity.getDiscountRate() == null) {
                    sqliteStatement.bindNull(6);
                } else {
                    sqliteStatement.bindString(6, shortsProductEntity.getDiscountRate());
                }
                // Placeholder 7 repeats the shorts id for the WHERE clause, so the row matched is
                // the one with the item's current id. A null id binds NULL here, and because `=
                // NULL` is never true in SQL, no row is updated.
                if (shortsProductEntity.getShortsId() == null) {
                    sqliteStatement.bindNull(7);
                    return;
                } else {
                    sqliteStatement.bindString(7, shortsProductEntity.getShortsId());
                    return;
                }
        }
    }
}
