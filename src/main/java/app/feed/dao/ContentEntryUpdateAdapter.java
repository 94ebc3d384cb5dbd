/*
 * Builds Room's update adapter for content entries. createQuery returns an UPDATE that sets all
 * sixteen columns and matches the row on contentEntryEntryId, and bind fills the seventeen
 * placeholders from one entity in the query's column order, so the two must change together.
 */
package app.feed.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.dalleno.feed.data.source.local.model.entity.ContentEntryEntity;

public final class ContentEntryUpdateAdapter extends EntityDeletionOrUpdateAdapter<ContentEntryEntity> {

    public ContentEntryUpdateAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "UPDATE `ContentEntryEntity` SET `contentEntryEntryId` = ?,`contentId` = ?,`title` = ?,`contentType` = ?,`coverUrl` = ?,`duration` = ?,`highlightDuration` = ?,`isHighlight` = ?,`isNewMark` = ?,`dateStr` = ?,`createdAt` = ?,`eventType` = ?,`videoUrl` = ?,`viewCount` = ?,`likeCount` = ?,`productCount` = ? WHERE `contentEntryEntryId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, ContentEntryEntity entity) {
        statement.bindLong(1, entity.getEntryId());
        // contentId, title, coverUrl, dateStr and videoUrl may be null. They are then written as
        // SQL NULL, replacing whatever text the row held before.
        if (entity.getContentId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getContentId());
        }
        if (entity.getTitle() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getTitle());
        }
        statement.bindLong(4, entity.getContentType());
        if (entity.getCoverUrl() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getCoverUrl());
        }
        statement.bindLong(6, entity.getDuration());
        statement.bindLong(7, entity.getHighlightDuration());
        // isHighlight and isNewMark are stored as 1 for true and 0 for false.
        final int _tmp = entity.isHighlight() ? 1 : 0;
        statement.bindLong(8, _tmp);
        final int _tmp_1 = entity.isNewMark() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        if (entity.getDateStr() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, entity.getDateStr());
        }
        statement.bindLong(11, entity.getCreatedAt());
        statement.bindLong(12, entity.getEventType());
        if (entity.getVideoUrl() == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, entity.getVideoUrl());
        }
        statement.bindLong(14, entity.getViewCount());
        statement.bindLong(15, entity.getLikeCount());
        statement.bindLong(16, entity.getProductCount());
        // Placeholder 17 is the WHERE key and gets entryId again, the same value as placeholder 1.
        // For example, entryId 7 updates only the row whose contentEntryEntryId is 7, and zero
        // rows if there is none.
        statement.bindLong(17, entity.getEntryId());
    }
}
