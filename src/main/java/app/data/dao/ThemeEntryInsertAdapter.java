/*
 * Serves two INSERT OR REPLACE targets from one adapter: variant 0 writes a theme entry with nine
 * columns, any other variant writes a live product with two. Room compiles the text from
 * createQuery and then calls bind per object, so each branch of bind has to cast to the entity its
 * query names and fill exactly that query's placeholders, in order.
 */
package app.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;

import live.grip.data.product.model.entity.GripLiveProductEntity;

import show.grip.data.database.entities.ThemeEntryEntity;

public final class ThemeEntryInsertAdapter extends androidx.room.EntityInsertionAdapter {
    // selects which entity this instance inserts
    public final int variant;

    public ThemeEntryInsertAdapter(RoomDatabase __db, int variant) {
        super(__db);
        this.variant = variant;
    }

    @Override
    public String createQuery() {
        switch (variant) {
            case 0:
                {
                    // Column order here fixes the bind indices: entry id 1, background image 2,
                    // created time 3, and so on to title 9.
                    final String _query = "INSERT OR REPLACE INTO `ThemeEntryEntity` (`themeEntryEntryId`,`bgImageUrl`,`createdAt`,`displayStandImageUrl`,`modifiedAt`,`objImageUrl`,`themeSeq`,`themeType`,`title`) VALUES (?,?,?,?,?,?,?,?,?)";
                    return _query;
                }
            default:
                {
                    // Two placeholders, bound below as product id, then product image URL.
                    final String _query = "INSERT OR REPLACE INTO `GripLiveProductEntity` (`productId`,`productImageUrl`) VALUES (?,?)";
                    return _query;
                }
        }
    }

    @Override
    public void bind(final SupportSQLiteStatement statement,
                  final Object o) {
        switch (variant) {
            case 0:
                {
                    // Passing an object of the wrong type for the variant fails this cast with
                    // ClassCastException.
                    final ThemeEntryEntity entity = (ThemeEntryEntity) o;
                    statement.bindLong(1, entity.getEntryId());
                    if (entity.getBgImageUrl() == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, entity.getBgImageUrl());
                    }
                    // Timestamps, the theme sequence and the theme type are bound as integers with
                    // no null handling, while each image URL and the title become SQL NULL when
                    // absent.
                    statement.bindLong(3, entity.getCreatedAt());
                    if (entity.getDisplayStandImageUrl() == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindString(4, entity.getDisplayStandImageUrl());
                    }
                    statement.bindLong(5, entity.getModifiedAt());
                    if (entity.getObjImageUrl() == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindString(6, entity.getObjImageUrl());
                    }
                    statement.bindLong(7, entity.getThemeSeq());
                    statement.bindLong(8, entity.getThemeType());
                    if (entity.getTitle() == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, entity.getTitle());
                    }
                    return;
                }
            default:
                {
                    // Both product fields are strings that become SQL NULL when absent.
                    final GripLiveProductEntity entity = (GripLiveProductEntity) o;
                    if (entity.getProductId() == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindString(1, entity.getProductId());
                    }
                    if (entity.getProductImageUrl() == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, entity.getProductImageUrl());
                    }
                    return;
                }
        }
    }
}
