/*
 * Binds one StoryEntity into a Room UPDATE that rewrites every column of its row, found by entry
 * id. Flat fields come first, and list fields become JSON text through the DAO's converter. The
 * nested user, product and reservation parts each fill a fixed block of placeholders, and the
 * whole block is NULL when that part is absent. The entry id is bound twice: once as the new key
 * value and once as the WHERE key.
 */
package app.story.dao;

import dbutil.StatementBinder;

import co.dalleno.story.data.source.local.database.StoryDatabase;
import co.dalleno.story.data.source.local.database.model.StoryEntity;
import co.dalleno.story.data.source.local.database.model.StoryProductAttribute;
import co.dalleno.story.data.source.local.database.model.StoryReservationAttribute;
import co.dalleno.story.data.source.local.database.model.StoryUserAttribute;

public final class StoryEntityUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    /**
     * The owning DAO is kept only to reach its converter for the list columns.
     */
    public final StoryDaoImpl storyDao;

    public StoryEntityUpdateAdapter(StoryDaoImpl storyDaoImpl, StoryDatabase storyDatabase) {
        super(storyDatabase);
        this.storyDao = storyDaoImpl;
    }

    @Override
    public final String createQuery() {
        // Placeholder order here must match the index numbers bound in bind; the last ? is the WHERE
        // key.
        return "UPDATE `StoryEntity` SET `storyEntityEntryId` = ?,`storyId` = ?,`imageUrls` = ?,`productIdList` = ?,`likeCount` = ?,`commentCount` = ?,`isLike` = ?,`description` = ?,`publishType` = ?,`isAllowComment` = ?,`createdAt` = ?,`tags` = ?,`userId` = ?,`userName` = ?,`profileUrl` = ?,`sellerGrade` = ?,`isFollow` = ?,`isLive` = ?,`productId` = ?,`productName` = ?,`imageUrl` = ?,`price` = ?,`discountRate` = ?,`reservationId` = ?,`hasContent` = ?,`contentId` = ?,`contentType` = ?,`scheduledAt` = ?,`formattedScheduledTime` = ?,`formattedScheduledDay` = ? WHERE `storyEntityEntryId` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement sqliteStatement, Object obj) {
        StoryEntity storyEntity = (StoryEntity) obj;
        // Index 1 sets the key column to the entity's own entry id, so the update never moves a
        // row to another key; index 31 binds the same value for the WHERE clause. For entry id 42,
        // both are 42.
        sqliteStatement.bindLong(1, storyEntity.getEntryId());
        if (storyEntity.getStoryId() == null) {
            sqliteStatement.bindNull(2);
        } else {
            sqliteStatement.bindString(2, storyEntity.getStoryId());
        }
        StoryDaoImpl storyDaoImpl = this.storyDao;
        // Image URLs, product ids and tags all go through the same converter; whenever it returns
        // null, the column is set to NULL rather than to any text.
        String json = storyDaoImpl.converter.fromList(storyEntity.getImageUrls());
        if (json == null) {
            sqliteStatement.bindNull(3);
        } else {
            sqliteStatement.bindString(3, json);
        }
        String json2 = storyDaoImpl.converter.fromList(storyEntity.getProductIdList());
        if (json2 == null) {
            sqliteStatement.bindNull(4);
        } else {
            sqliteStatement.bindString(4, json2);
        }
        // Counts and the creation time are bound straight as longs, with no null branch.
        sqliteStatement.bindLong(5, storyEntity.getLikeCount());
        sqliteStatement.bindLong(6, storyEntity.getCommentCount());
        // Booleans are stored as 1 or 0, so an isLike of true binds 1.
        sqliteStatement.bindLong(7, storyEntity.isLike() ? 1L : 0L);
        if (storyEntity.getDescription() == null) {
            sqliteStatement.bindNull(8);
        } else {
            sqliteStatement.bindString(8, storyEntity.getDescription());
        }
        if (storyEntity.getPublishType() == null) {
            sqliteStatement.bindNull(9);
        } else {
            sqliteStatement.bindString(9, storyEntity.getPublishType());
        }
        sqliteStatement.bindLong(10, storyEntity.isAllowComment() ? 1L : 0L);
        sqliteStatement.bindLong(11, storyEntity.getCreatedAt());
        String json3 = storyDaoImpl.converter.fromList(storyEntity.getTags());
        if (json3 == null) {
            sqliteStatement.bindNull(12);
        } else {
            sqliteStatement.bindString(12, json3);
        }
        // User fields fill placeholders 13 to 18 in column order: id, name, profile URL, seller
        // grade, follow flag and live flag.
        StoryUserAttribute user = storyEntity.getUser();
        if (user != null) {
            if (user.getUserId() == null) {
                sqliteStatement.bindNull(13);
            } else {
                sqliteStatement.bindString(13, user.getUserId());
            }
            if (user.getUserName() == null) {
                sqliteStatement.bindNull(14);
            } else {
                sqliteStatement.bindString(14, user.getUserName());
            }
            if (user.getProfileUrl() == null) {
                sqliteStatement.bindNull(15);
            } else {
                sqliteStatement.bindString(15, user.getProfileUrl());
            }
            if (user.getSellerGrade() == null) {
                sqliteStatement.bindNull(16);
            } else {
                // Only the grade's int value is stored.
                sqliteStatement.bindLong(16, user.getSellerGrade().intValue());
            }
            sqliteStatement.bindLong(17, user.isFollow() ? 1L : 0L);
            sqliteStatement.bindLong(18, user.isLive() ? 1L : 0L);
        } else {
            // With no user, the helper is given indices 13 to 16, and the two calls after it set
            // both flag columns to NULL rather than 0.
            StatementBinder.bindNulls(sqliteStatement, 13, 14, 15, 16);
            sqliteStatement.bindNull(17);
            sqliteStatement.bindNull(18);
        }
        StoryProductAttribute product = storyEntity.getProduct();
        // Product fields take placeholders 19 to 23; price and discount rate are bound as text,
        // not as numbers.
        if (product != null) {
            if (product.getProductId() == null) {
                sqliteStatement.bindNull(19);
            } else {
                sqliteStatement.bindString(19, product.getProductId());
            }
            if (product.getProductName() == null) {
                sqliteStatement.bindNull(20);
            } else {
                sqliteStatement.bindString(20, product.getProductName());
            }
            if (product.getImageUrl() == null) {
                sqliteStatement.bindNull(21);
            } else {
                sqliteStatement.bindString(21, product.getImageUrl());
            }
            if (product.getPrice() == null) {
                sqliteStatement.bindNull(22);
            } else {
                sqliteStatement.bindString(22, product.getPrice());
            }
            if (product.getDiscountRate() == null) {
                sqliteStatement.bindNull(23);
            } else {
                sqliteStatement.bindString(23, product.getDiscountRate());
            }
        } else {
            // With no product, indices 19 to 22 go to the helper and 23 is set to NULL by the next
            // call.
            StatementBinder.bindNulls(sqliteStatement, 19, 20, 21, 22);
            sqliteStatement.bindNull(23);
        }
        StoryReservationAttribute reservation = storyEntity.getReservation();
        // Reservation fields take placeholders 24 to 30; hasContent is stored as 1 or 0, and
        // scheduledAt as a long.
        if (reservation != null) {
            if (reservation.getReservationId() == null) {
                sqliteStatement.bindNull(24);
            } else {
                sqliteStatement.bindString(24, reservation.getReservationId());
            }
            sqliteStatement.bindLong(25, reservation.getHasContent() ? 1L : 0L);
            if (reservation.getContentId() == null) {
                sqliteStatement.bindNull(26);
            } else {
                sqliteStatement.bindString(26, reservation.getContentId());
            }
            if (reservation.getContentType() == null) {
                sqliteStatement.bindNull(27);
            } else {
                sqliteStatement.bindString(27, reservation.getContentType());
            }
            sqliteStatement.bindLong(28, reservation.getScheduledAt());
            if (reservation.getFormattedScheduledTime() == null) {
                sqliteStatement.bindNull(29);
            } else {
                sqliteStatement.bindString(29, reservation.getFormattedScheduledTime());
            }
            if (reservation.getFormattedScheduledDay() == null) {
                sqliteStatement.bindNull(30);
            } else {
                sqliteStatement.bindString(30, reservation.getFormattedScheduledDay());
            }
        } else {
            // With no reservation, indices 24 to 27 go to the helper, and 28 to 30, including the
            // schedule time, are set to NULL.
            StatementBinder.bindNulls(sqliteStatement, 24, 25, 26, 27);
            sqliteStatement.bindNull(28);
            sqliteStatement.bindNull(29);
            sqliteStatement.bindNull(30);
        }
        // This is the WHERE key and must be index 31, matching the final placeholder in the query.
        sqliteStatement.bindLong(31, storyEntity.getEntryId());
    }
}
