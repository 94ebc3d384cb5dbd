/*
 * One Room insertion adapter writes either media-tab entries or content entries, chosen by the
 * variant fixed at construction. createQuery supplies the INSERT text for that variant and bind
 * fills its placeholders from one entity, so the two switches must agree. Nullable text fields
 * become SQL NULL and booleans are stored as 1 or 0.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

import co.dalleno.feed.data.source.local.model.entity.ContentEntryEntity;

import show.grip.data.database.entities.MediaTabEntryEntity;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class MediaTabOrContentEntryInsertAdapter extends androidx.room.EntityInsertionAdapter {
    // 0 inserts MediaTabEntryEntity rows, any other value ContentEntryEntity rows
    public final int variant;

    public MediaTabOrContentEntryInsertAdapter(RoomDatabase database, int variant) {
        super(database);
        // The base class asks for the SQL only when a statement is first acquired, after the
        // variant is in place.
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        // Case 0 uses INSERT OR REPLACE, so a MediaTabEntryEntity whose key already exists
        // overwrites the old row. The default branch is a plain INSERT, so a key clash there
        // raises a constraint error instead of replacing.
        switch (this.variant) {
            case 0:
                return "INSERT OR REPLACE INTO `MediaTabEntryEntity` (`mediaTabEntryEntityId`,`tabSeq`,`tabName`,`cursor`,`more`,`scheme`,`isRanking`) VALUES (?,?,?,?,?,?,?)";
            default:
                return "INSERT INTO `ContentEntryEntity` (`contentEntryEntryId`,`contentId`,`title`,`contentType`,`coverUrl`,`duration`,`highlightDuration`,`isHighlight`,`isNewMark`,`dateStr`,`createdAt`,`eventType`,`videoUrl`,`viewCount`,`likeCount`,`productCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        // Placeholder indexes are 1-based and follow the column order in createQuery exactly;
        // reordering either side without the other writes values into the wrong columns.
        switch (this.variant) {
            case 0:
                // The cast throws ClassCastException if the value is not a MediaTabEntryEntity, so
                // callers must pair this variant with that entity type.
                MediaTabEntryEntity entity = (MediaTabEntryEntity) value;
                statement.bindLong(1, entity.getEntryId());
                statement.bindLong(2, entity.getTabSeq());
                if (entity.getTabName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getTabName());
                }
                statement.bindLong(4, entity.getCursor());
                // more is stored as an integer flag: true binds 1 and false binds 0. isRanking at
                // placeholder 7 works the same way.
                statement.bindLong(5, entity.getMore() ? 1L : 0L);
                if (entity.getScheme() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getScheme());
                }
                statement.bindLong(7, entity.isRanking() ? 1L : 0L);
                return;
            default:
                // Sixteen bindings here match the sixteen columns of the default query. contentId,
                // title, coverUrl, dateStr and videoUrl may be null, and then bind SQL NULL.
                ContentEntryEntity contentEntry = (ContentEntryEntity) value;
                statement.bindLong(1, contentEntry.getEntryId());
                if (contentEntry.getContentId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, contentEntry.getContentId());
                }
                if (contentEntry.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, contentEntry.getTitle());
                }
                statement.bindLong(4, contentEntry.getContentType());
                if (contentEntry.getCoverUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, contentEntry.getCoverUrl());
                }
                statement.bindLong(6, contentEntry.getDuration());
                statement.bindLong(7, contentEntry.getHighlightDuration());
                statement.bindLong(8, contentEntry.isHighlight() ? 1L : 0L);
                statement.bindLong(9, contentEntry.isNewMark() ? 1L : 0L);
                if (contentEntry.getDateStr() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, contentEntry.getDateStr());
                }
                statement.bindLong(11, contentEntry.getCreatedAt());
                statement.bindLong(12, contentEntry.getEventType());
                if (contentEntry.getVideoUrl() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, contentEntry.getVideoUrl());
                }
                statement.bindLong(14, contentEntry.getViewCount());
                statement.bindLong(15, contentEntry.getLikeCount());
                statement.bindLong(16, contentEntry.getProductCount());
                return;
        }
    }
}
