package app.feed.dao;

import androidx.room.RoomDatabase;

import co.dalleno.feed.data.source.local.model.entity.ContentEntryEntity;

/**
 * Full-row UPDATE of ContentEntryEntity found by contentEntryEntryId. It has 17 placeholders: 16
 * columns plus the key.
 */
public final class ContentEntryUpdateAdapter extends androidx.room.k_2 {

    public ContentEntryUpdateAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String b() {
        return "UPDATE `ContentEntryEntity` SET `contentEntryEntryId` = ?,`contentId` = ?,`title` = ?,`contentType` = ?,`coverUrl` = ?,`duration` = ?,`highlightDuration` = ?,`isHighlight` = ?,`isNewMark` = ?,`dateStr` = ?,`createdAt` = ?,`eventType` = ?,`videoUrl` = ?,`viewCount` = ?,`likeCount` = ?,`productCount` = ? WHERE `contentEntryEntryId` = ?";
    }

    @Override
    public final void d(f4.f_2 statement, Object item) {
        ContentEntryEntity entity = (ContentEntryEntity) item;
        statement.r0(1, entity.getEntryId());
        if (entity.getContentId() == null) {
            statement.C0(2);
        } else {
            statement.h0(2, entity.getContentId());
        }
        if (entity.getTitle() == null) {
            statement.C0(3);
        } else {
            statement.h0(3, entity.getTitle());
        }
        statement.r0(4, entity.getContentType());
        if (entity.getCoverUrl() == null) {
            statement.C0(5);
        } else {
            statement.h0(5, entity.getCoverUrl());
        }
        statement.r0(6, entity.getDuration());
        statement.r0(7, entity.getHighlightDuration());
        final int _tmp = entity.isHighlight() ? 1 : 0;
        statement.r0(8, _tmp);
        final int _tmp_1 = entity.isNewMark() ? 1 : 0;
        statement.r0(9, _tmp_1);
        if (entity.getDateStr() == null) {
            statement.C0(10);
        } else {
            statement.h0(10, entity.getDateStr());
        }
        statement.r0(11, entity.getCreatedAt());
        statement.r0(12, entity.getEventType());
        if (entity.getVideoUrl() == null) {
            statement.C0(13);
        } else {
            statement.h0(13, entity.getVideoUrl());
        }
        statement.r0(14, entity.getViewCount());
        statement.r0(15, entity.getLikeCount());
        statement.r0(16, entity.getProductCount());
        // The key is bound both as the first SET value and as the WHERE argument, so the update
        // never changes the row's id.
        statement.r0(17, entity.getEntryId());
    }
}
