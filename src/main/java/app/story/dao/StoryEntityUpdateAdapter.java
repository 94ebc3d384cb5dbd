package app.story.dao;

import binding.StatementBinder;

import co.dalleno.story.data.source.local.database.StoryDatabase;
import co.dalleno.story.data.source.local.database.model.StoryEntity;
import co.dalleno.story.data.source.local.database.model.StoryProductAttribute;
import co.dalleno.story.data.source.local.database.model.StoryReservationAttribute;
import co.dalleno.story.data.source.local.database.model.StoryUserAttribute;

/**
 * Binds every StoryEntity column for an update keyed by storyEntityEntryId.
 */
public final class StoryEntityUpdateAdapter extends androidx.room.k_2 {
    public final StoryDaoImpl storyDao;

    public StoryEntityUpdateAdapter(StoryDaoImpl storyDaoImpl, StoryDatabase storyDatabase) {
        super(storyDatabase, 0);
        this.storyDao = storyDaoImpl;
    }

    @Override
    public final String b() {
        // Placeholder order here must match the index numbers bound in d; the last ? is the WHERE
        // key.
        return "UPDATE `StoryEntity` SET `storyEntityEntryId` = ?,`storyId` = ?,`imageUrls` = ?,`productIdList` = ?,`likeCount` = ?,`commentCount` = ?,`isLike` = ?,`description` = ?,`publishType` = ?,`isAllowComment` = ?,`createdAt` = ?,`tags` = ?,`userId` = ?,`userName` = ?,`profileUrl` = ?,`sellerGrade` = ?,`isFollow` = ?,`isLive` = ?,`productId` = ?,`productName` = ?,`imageUrl` = ?,`price` = ?,`discountRate` = ?,`reservationId` = ?,`hasContent` = ?,`contentId` = ?,`contentType` = ?,`scheduledAt` = ?,`formattedScheduledTime` = ?,`formattedScheduledDay` = ? WHERE `storyEntityEntryId` = ?";
    }

    @Override
    public final void d(f4.f_2 sqliteStatement, Object obj) {
        StoryEntity storyEntity = (StoryEntity) obj;
        sqliteStatement.r0(1, storyEntity.getEntryId());
        if (storyEntity.getStoryId() == null) {
            sqliteStatement.C0(2);
        } else {
            sqliteStatement.h0(2, storyEntity.getStoryId());
        }
        StoryDaoImpl storyDaoImpl = this.storyDao;
        // List columns are stored as JSON text; a null result binds SQL NULL.
        String json = storyDaoImpl.converter.toJson(storyEntity.getImageUrls());
        if (json == null) {
            sqliteStatement.C0(3);
        } else {
            sqliteStatement.h0(3, json);
        }
        String json2 = storyDaoImpl.converter.toJson(storyEntity.getProductIdList());
        if (json2 == null) {
            sqliteStatement.C0(4);
        } else {
            sqliteStatement.h0(4, json2);
        }
        sqliteStatement.r0(5, storyEntity.getLikeCount());
        sqliteStatement.r0(6, storyEntity.getCommentCount());
        // Booleans are stored as 1 or 0.
        sqliteStatement.r0(7, storyEntity.isLike() ? 1L : 0L);
        if (storyEntity.getDescription() == null) {
            sqliteStatement.C0(8);
        } else {
            sqliteStatement.h0(8, storyEntity.getDescription());
        }
        if (storyEntity.getPublishType() == null) {
            sqliteStatement.C0(9);
        } else {
            sqliteStatement.h0(9, storyEntity.getPublishType());
        }
        sqliteStatement.r0(10, storyEntity.isAllowComment() ? 1L : 0L);
        sqliteStatement.r0(11, storyEntity.getCreatedAt());
        String json3 = storyDaoImpl.converter.toJson(storyEntity.getTags());
        if (json3 == null) {
            sqliteStatement.C0(12);
        } else {
            sqliteStatement.h0(12, json3);
        }
        // A null user nulls all its columns 13 to 18, including the two flags.
        StoryUserAttribute user = storyEntity.getUser();
        if (user != null) {
            if (user.getUserId() == null) {
                sqliteStatement.C0(13);
            } else {
                sqliteStatement.h0(13, user.getUserId());
            }
            if (user.getUserName() == null) {
                sqliteStatement.C0(14);
            } else {
                sqliteStatement.h0(14, user.getUserName());
            }
            if (user.getProfileUrl() == null) {
                sqliteStatement.C0(15);
            } else {
                sqliteStatement.h0(15, user.getProfileUrl());
            }
            if (user.getSellerGrade() == null) {
                sqliteStatement.C0(16);
            } else {
                sqliteStatement.r0(16, user.getSellerGrade().intValue());
            }
            sqliteStatement.r0(17, user.isFollow() ? 1L : 0L);
            sqliteStatement.r0(18, user.isLive() ? 1L : 0L);
        } else {
            // Nulls 13 to 16 here; 17 and 18 follow.
            StatementBinder.bindNulls(sqliteStatement, 13, 14, 15, 16);
            sqliteStatement.C0(17);
            sqliteStatement.C0(18);
        }
        // A null product nulls columns 19 to 23.
        StoryProductAttribute product = storyEntity.getProduct();
        if (product != null) {
            if (product.getProductId() == null) {
                sqliteStatement.C0(19);
            } else {
                sqliteStatement.h0(19, product.getProductId());
            }
            if (product.getProductName() == null) {
                sqliteStatement.C0(20);
            } else {
                sqliteStatement.h0(20, product.getProductName());
            }
            if (product.getImageUrl() == null) {
                sqliteStatement.C0(21);
            } else {
                sqliteStatement.h0(21, product.getImageUrl());
            }
            if (product.getPrice() == null) {
                sqliteStatement.C0(22);
            } else {
                sqliteStatement.h0(22, product.getPrice());
            }
            if (product.getDiscountRate() == null) {
                sqliteStatement.C0(23);
            } else {
                sqliteStatement.h0(23, product.getDiscountRate());
            }
        } else {
            StatementBinder.bindNulls(sqliteStatement, 19, 20, 21, 22);
            sqliteStatement.C0(23);
        }
        // A null reservation nulls columns 24 to 30, including hasContent and scheduledAt.
        StoryReservationAttribute reservation = storyEntity.getReservation();
        if (reservation != null) {
            if (reservation.getReservationId() == null) {
                sqliteStatement.C0(24);
            } else {
                sqliteStatement.h0(24, reservation.getReservationId());
            }
            sqliteStatement.r0(25, reservation.getHasContent() ? 1L : 0L);
            if (reservation.getContentId() == null) {
                sqliteStatement.C0(26);
            } else {
                sqliteStatement.h0(26, reservation.getContentId());
            }
            if (reservation.getContentType() == null) {
                sqliteStatement.C0(27);
            } else {
                sqliteStatement.h0(27, reservation.getContentType());
            }
            sqliteStatement.r0(28, reservation.getScheduledAt());
            if (reservation.getFormattedScheduledTime() == null) {
                sqliteStatement.C0(29);
            } else {
                sqliteStatement.h0(29, reservation.getFormattedScheduledTime());
            }
            if (reservation.getFormattedScheduledDay() == null) {
                sqliteStatement.C0(30);
            } else {
                sqliteStatement.h0(30, reservation.getFormattedScheduledDay());
            }
        } else {
            StatementBinder.bindNulls(sqliteStatement, 24, 25, 26, 27);
            sqliteStatement.C0(28);
            sqliteStatement.C0(29);
            sqliteStatement.C0(30);
        }
        // Binds the WHERE key, so the row updated is the one with this entry id.
        sqliteStatement.r0(31, storyEntity.getEntryId());
    }
}
