/*
 * Writes a StoryEntryEntity back over its existing StoryEntryEntity row through Room's update
 * adapter. createQuery supplies an UPDATE with twenty placeholders, and bind fills them from one
 * entity. It converts the three list fields to strings with the DAO's ListConverter and flattens
 * the optional reservation into seven columns. The column layout and the all-NULL rule for a
 * missing reservation match what FindStoryEntryViewCallable reads back.
 */
package app.feed.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.dalleno.feed.data.source.local.database.FeedDatabase;
import co.dalleno.feed.data.source.local.model.entity.ReservationEntryEntity;
import co.dalleno.feed.data.source.local.model.entity.StoryEntryEntity;
import converter.ListConverter;

import java.util.List;

public final class StoryEntryUpdateAdapter extends EntityDeletionOrUpdateAdapter<StoryEntryEntity> {
    /**
     * Supplies the converters field used for the list columns; it must be non-null when bind runs.
     */
    public final StoryEntryDao2 database;

    public StoryEntryUpdateAdapter(StoryEntryDao2 storyEntryDao2, FeedDatabase feedDatabase) {
        // The superclass uses this database to compile and run the statement from createQuery.
        super(feedDatabase);
        this.database = storyEntryDao2;
    }

    @Override // androidx.room.k_2
    public final String createQuery() {
        // Nineteen SET placeholders in column order plus one in the WHERE clause; bind must fill
        // indexes 1 to 20 in this same order.
        return "UPDATE `StoryEntryEntity` SET `storyEntryEntryId` = ?,`storyId` = ?,`images` = ?,`productIdList` = ?,`likeCount` = ?,`commentCount` = ?,`isLike` = ?,`description` = ?,`publishType` = ?,`isAllowComment` = ?,`createdAt` = ?,`tags` = ?,`reservationId` = ?,`hasContent` = ?,`contentId` = ?,`contentType` = ?,`scheduledAt` = ?,`formattedScheduledTime` = ?,`formattedScheduledDay` = ? WHERE `storyEntryEntryId` = ?";
    }

    @Override // androidx.room.k_2
    public final void bind(SupportSQLiteStatement sqliteStatement, StoryEntryEntity storyEntryEntity) {
        // The same id is bound to index 1 and index 20. The key column is rewritten with its own
        // value, and the WHERE matches the row with that id; an id with no row updates nothing.
        sqliteStatement.bindLong(1, storyEntryEntity.getEntryId());
        if (storyEntryEntity.getStoryId() == null) {
            sqliteStatement.bindNull(2);
        } else {
            sqliteStatement.bindString(2, storyEntryEntity.getStoryId());
        }
        ListConverter listConverter = this.database.converters;
        List<String> images = storyEntryEntity.getImages();
        // Fails if the DAO's converters field is null; fromList itself is called statically.
        listConverter.getClass();
        String imagesValue = ListConverter.fromList(images);
        // A list that fromList turns into null is stored as NULL, which the read side rejects with
        // an IllegalStateException for all three required lists.
        if (imagesValue == null) {
            sqliteStatement.bindNull(3);
        } else {
            sqliteStatement.bindString(3, imagesValue);
        }
        StoryEntryDao2 storyEntryDao2 = this.database;
        List<String> productIdList = storyEntryEntity.getProductIdList();
        storyEntryDao2.converters.getClass();
        String productIdListValue = ListConverter.fromList(productIdList);
        if (productIdListValue == null) {
            sqliteStatement.bindNull(4);
        } else {
            sqliteStatement.bindString(4, productIdListValue);
        }
        sqliteStatement.bindLong(5, storyEntryEntity.getLikeCount());
        sqliteStatement.bindLong(6, storyEntryEntity.getCommentCount());
        // Booleans are stored as 1 or 0; the reader treats any non-zero value as true.
        sqliteStatement.bindLong(7, storyEntryEntity.isLike() ? 1L : 0L);
        if (storyEntryEntity.getDescription() == null) {
            sqliteStatement.bindNull(8);
        } else {
            sqliteStatement.bindString(8, storyEntryEntity.getDescription());
        }
        if (storyEntryEntity.getPublishType() == null) {
            sqliteStatement.bindNull(9);
        } else {
            sqliteStatement.bindString(9, storyEntryEntity.getPublishType());
        }
        sqliteStatement.bindLong(10, storyEntryEntity.isAllowComment() ? 1L : 0L);
        sqliteStatement.bindLong(11, storyEntryEntity.getCreatedAt());
        String tagsValue = ListConverter.fromList(storyEntryEntity.getTags());
        if (tagsValue == null) {
            sqliteStatement.bindNull(12);
        } else {
            sqliteStatement.bindString(12, tagsValue);
        }
        ReservationEntryEntity reservation = storyEntryEntity.getReservation();
        if (reservation != null) {
            if (reservation.getReservationId() == null) {
                sqliteStatement.bindNull(13);
            } else {
                sqliteStatement.bindString(13, reservation.getReservationId());
            }
            sqliteStatement.bindLong(14, reservation.getHasContent() ? 1L : 0L);
            if (reservation.getContentId() == null) {
                sqliteStatement.bindNull(15);
            } else {
                sqliteStatement.bindString(15, reservation.getContentId());
            }
            if (reservation.getContentType() == null) {
                sqliteStatement.bindNull(16);
            } else {
                sqliteStatement.bindString(16, reservation.getContentType());
            }
            sqliteStatement.bindLong(17, reservation.getScheduledAt());
            if (reservation.getFormattedScheduledTime() == null) {
                sqliteStatement.bindNull(18);
            } else {
                sqliteStatement.bindString(18, reservation.getFormattedScheduledTime());
            }
            if (reservation.getFormattedScheduledDay() == null) {
                sqliteStatement.bindNull(19);
            } else {
                sqliteStatement.bindString(19, reservation.getFormattedScheduledDay());
            }
        } else {
            // With no reservation, all seven columns are set to NULL, including the primitive
            // hasContent and scheduledAt. This is exactly the case the reader maps back to a null
            // reservation.
            sqliteStatement.bindNull(13);
            sqliteStatement.bindNull(14);
            sqliteStatement.bindNull(15);
            sqliteStatement.bindNull(16);
            sqliteStatement.bindNull(17);
            sqliteStatement.bindNull(18);
            sqliteStatement.bindNull(19);
        }
        sqliteStatement.bindLong(20, storyEntryEntity.getEntryId());
    }
}
