/*
 * Updates one short-curation entry row in Room from an entity object. The query sets all thirteen
 * columns by position and finds the row by its id, and bind fills those positions from the
 * entity's getters in the same order, binding SQL NULL for each null string.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import show.grip.data.database.entities.ShortsCurationEntryEntity;

public final class ShortsCurationEntryUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        // Placeholders 1 to 13 follow the SET column order and placeholder 14 is the WHERE id;
        // adding a column means renumbering every bind call to match.
        return "UPDATE `ShortsCurationEntryEntity` SET `shortsCurationEntryEntityId` = ?,`shortId` = ?,`title` = ?,`userName` = ?,`profileUrl` = ?,`coverUrl` = ?,`playbackUrl` = ?,`productId` = ?,`productName` = ?,`productImageUrl` = ?,`productPrice` = ?,`productDiscountRate` = ?,`userId` = ? WHERE `shortsCurationEntryEntityId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object object) {
        ShortsCurationEntryEntity entity = (ShortsCurationEntryEntity) object;
        // The id fills both slot 1 and slot 14, so the row keeps its id and is matched by that
        // same value.
        statement.bindLong(1, entity.getEntryId());
        // Each nullable string gets an explicit bindNull, so bindString is never called with null
        // here.
        if (entity.getShortId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getShortId());
        }
        if (entity.getTitle() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getTitle());
        }
        if (entity.getUserName() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getUserName());
        }
        if (entity.getProfileUrl() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getProfileUrl());
        }
        if (entity.getCoverUrl() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getCoverUrl());
        }
        if (entity.getPlaybackUrl() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.getPlaybackUrl());
        }
        if (entity.getProductId() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity.getProductId());
        }
        if (entity.getProductName() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, entity.getProductName());
        }
        if (entity.getProductImageUrl() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, entity.getProductImageUrl());
        }
        if (entity.getProductPrice() == null) {
            statement.bindNull(11);
        } else {
            // Price and discount rate are bound as strings rather than numbers, matching what
            // their getters return.
            statement.bindString(11, entity.getProductPrice());
        }
        if (entity.getProductDiscountRate() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, entity.getProductDiscountRate());
        }
        if (entity.getUserId() == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, entity.getUserId());
        }
        // Slot 14 feeds the WHERE clause; if no row has this id, the update changes nothing.
        statement.bindLong(14, entity.getEntryId());
    }

    public ShortsCurationEntryUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
