/*
 * Supplies Room with the UPDATE SQL and bindings for either a BannerEntity row or a
 * ShortsReservationEntity row, selected by the kind fixed at construction. Both statements set
 * every column and match the row by its key, which is bound a second time as the last placeholder.
 * createQuery and bind switch on the same kind, so the number of bound values (eight for banners,
 * nine for reservations) always matches the SQL.
 */
package app.data.local;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

import co.dalleno.recommended.content.data.source.local.database.model.BannerEntity;
import co.dalleno.shorts.data.source.local.model.ShortsReservationEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class BannerShortsReservationUpdater extends EntityDeletionOrUpdateAdapter {
    // 0 updates a BannerEntity, any other value a ShortsReservationEntity.
    public final int kind;

    public BannerShortsReservationUpdater(RoomDatabase database, int i) {
        super(database);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "UPDATE `BannerEntity` SET `bannerEntityEntryId` = ?,`bannerId` = ?,`scheme` = ?,`mediaType` = ?,`imageUrl` = ?,`width` = ?,`height` = ? WHERE `bannerEntityEntryId` = ?";
            default:
                return "UPDATE `ShortsReservationEntity` SET `reservationShortsId` = ?,`reservationId` = ?,`hasContent` = ?,`contentId` = ?,`contentType` = ?,`scheduledAt` = ?,`formattedScheduledTime` = ?,`formattedScheduledDay` = ? WHERE `reservationShortsId` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object item) {
        switch (this.kind) {
            case 0:
                BannerEntity bannerEntity = (BannerEntity) item;
                // Banner placeholders follow the column order in the SQL: 1 entry id, 2 bannerId,
                // 3 scheme, 4 mediaType, 5 imageUrl, 6 width, 7 height, and 8 the entry id again
                // for the WHERE clause.
                sqliteStatement.bindLong(1, bannerEntity.getEntryId());
                if (bannerEntity.getBannerId() == null) {
                    sqliteStatement.bindNull(2);
                } else {
                    sqliteStatement.bindString(2, bannerEntity.getBannerId());
                }
                if (bannerEntity.getScheme() == null) {
                    sqliteStatement.bindNull(3);
                } else {
                    sqliteStatement.bindString(3, bannerEntity.getScheme());
                }
                // mediaType, width and height are bound as integers, so only the three string
                // columns can be stored as NULL.
                sqliteStatement.bindLong(4, bannerEntity.getMediaType());
                if (bannerEntity.getImageUrl() == null) {
                    sqliteStatement.bindNull(5);
                } else {
                    sqliteStatement.bindString(5, bannerEntity.getImageUrl());
                }
                sqliteStatement.bindLong(6, bannerEntity.getWidth());
                sqliteStatement.bindLong(7, bannerEntity.getHeight());
                // The same entry id is bound as both the new key and the match key, so the primary
                // key never changes. The row updated is the one whose key equals the item's id,
                // and nothing is updated when no such row exists.
                sqliteStatement.bindLong(8, bannerEntity.getEntryId());
                return;
            default:
                ShortsReservationEntity shortsReservationEntity = (ShortsReservationEntity) item;
                if (shortsReservationEntity.getShortsId() == null) {
                    sqliteStatement.bindNull(1);
                } else {
                    sqliteStatement.bindString(1, shortsReservationEntity.getShortsId());
                }
                if (shortsReservationEntity.getReservationId() == null) {
                    sqliteStatement.bindNull(2);
                } else {
                    sqliteStatement.bindString(2, shortsReservationEntity.getReservationId());
                }
                // SQLite has no boolean type, so hasContent is stored as 1 for true and 0 for
                // false.
                sqliteStatement.bindLong(3, shortsReservationEntity.getHasContent() ? 1L : 0L);
                if (shortsReservationEntity.getContentId() == null) {
                    sqliteStatement.bindNull(4);
                } else {
                    sqliteStatement.bindString(4, shortsReservationEntity.getContentId());
                }
                if (shortsReservationEntity.getContentType() == null) {
                    sqliteStatement.bindNull(5);
                } else {
                    sqliteStatement.bindString(5, shortsReservationEntity.getContentType());
                }
                // scheduledAt is bound as a long unchanged. The formatted time and day strings are
                // bound separately and are not derived from it here.
                sqliteStatement.bindLong(6, shortsReservationEntity.getScheduledAt());
                if (shortsReservationEntity.getFormattedScheduledTime() == null) {
                    sqliteStatement.bindNull(7);
                } else {
                    sqliteStatement.bindString(7, shortsReservationEntity.getFormattedScheduledTime());
                }
                if (shortsReservationEntity.getFormattedScheduledDay() == null) {
                    sqliteStatement.bindNull(8);
                } else {
                    sqliteStatement.bindString(8, shortsReservationEntity.getFormattedScheduledDay());
                }
                // Placeholder 9 repeats the shorts id for the WHERE clause. A null id binds NULL,
                // which `=` never matches, so nothing is updated.
                if (shortsReservationEntity.getShortsId() == null) {
                    sqliteStatement.bindNull(9);
                    return;
                } else {
                    sqliteStatement.bindString(9, shortsReservationEntity.getShortsId());
                    return;
                }
        }
    }
}
