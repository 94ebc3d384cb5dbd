/*
 * Builds and binds INSERT OR REPLACE statements for two tables, picked once by kind: 0 writes
 * PriceFilterEntryEntity rows and any other value writes ReviewFeedEntryEntity rows. Room's
 * insertion adapter takes the SQL from createQuery and fills the placeholders in bind. Inserting a
 * row whose key already exists replaces the old row. PriceFilterEntryDao uses kind 0 and
 * ReviewFeedRoomDao uses kind 1.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

import show.grip.data.database.entities.PriceFilterEntryEntity;
import show.grip.data.database.entities.ReviewFeedEntryEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ReplaceInsertAdapter extends androidx.room.EntityInsertionAdapter {
    /**
     * Selects both the SQL and the cast in bind. Passing the other entity type fails with
     * ClassCastException.
     */
    public final int kind;

    public ReplaceInsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "INSERT OR REPLACE INTO `PriceFilterEntryEntity` (`priceFilterEntryEntryId`,`priceType`,`text`) VALUES (?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `ReviewFeedEntryEntity` (`userReviewEntryEntryId`,`title`,`subtitle`,`backgroundImageUrl`) VALUES (?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.kind) {
            case 0:
                PriceFilterEntryEntity priceFilter = (PriceFilterEntryEntity) obj;
                // Entry id and price type are always bound as longs. Only the text may be NULL.
                statement.bindLong(1, priceFilter.getEntryId());
                statement.bindLong(2, priceFilter.getPriceType());
                if (priceFilter.getText() == null) {
                    statement.bindNull(3);
                    return;
                } else {
                    statement.bindString(3, priceFilter.getText());
                    return;
                }
            default:
                ReviewFeedEntryEntity reviewFeed = (ReviewFeedEntryEntity) obj;
                // Entry id is always bound. Title, subtitle and background image URL each become
                // NULL when missing, since bindString rejects null.
                statement.bindLong(1, reviewFeed.getEntryId());
                if (reviewFeed.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, reviewFeed.getTitle());
                }
                if (reviewFeed.getSubtitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, reviewFeed.getSubtitle());
                }
                if (reviewFeed.getBackgroundImageUrl() == null) {
                    statement.bindNull(4);
                    return;
                } else {
                    statement.bindString(4, reviewFeed.getBackgroundImageUrl());
                    return;
                }
        }
    }
}
