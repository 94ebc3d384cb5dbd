/*
 * Room insertion adapter serving two tables, chosen by kind. Kind 0 writes a LiveEntity with
 * INSERT OR REPLACE across 35 columns, and any other kind writes a StoryEntity with a plain INSERT
 * across 30 columns. createQuery and bind switch on the same final kind, so an instance's SQL and
 * binder stay paired. The dao field is typed Object and cast inside bind to LiveDao2 or
 * StoryDaoImpl to reach their converters, so the dao passed in must fit the kind. List, location
 * and attribute fields become text columns, and the story's nested attributes are flattened into
 * their own columns.
 */
package app.data.dao;

import app.json.GripGson;
import co.dalleno.story.data.source.local.database.model.StoryEntity;
import co.dalleno.story.data.source.local.database.model.StoryProductAttribute;
import co.dalleno.story.data.source.local.database.model.StoryReservationAttribute;
import co.dalleno.story.data.source.local.database.model.StoryUserAttribute;

import java.util.List;

import show.grip.data.database.TipIconAttribute;
import show.grip.data.database.entities.ClickEventAttribute;
import show.grip.data.database.entities.LiveEntity;
import show.grip.data.database.entities.SellerPreviewAttribute;
import show.grip.domain.model.NoticeInformation;
import app.json2.GsonHolder;
import app.cache.convert.AttributeConverters;
import json.StringListConverter;
import app.story.dao.StoryDaoImpl;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class LiveStoryInsertAdapter extends androidx.room.EntityInsertionAdapter {
    /**
     * Source of the converters. Its runtime type must be LiveDao2 for kind 0 and StoryDaoImpl
     * otherwise, or bind throws ClassCastException.
     */
    public final Object dao;
    /**
     * 0 selects the LiveEntity table; every other value selects StoryEntity.
     */
    public final int kind;

    public LiveStoryInsertAdapter(Object dao, androidx.room.RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // With REPLACE, a row that conflicts on a key of LiveEntity is dropped and this
                // one inserted, so a conflicting save overwrites instead of failing.
                return "INSERT OR REPLACE INTO `LiveEntity` (`liveId`,`title`,`coverUrl`,`notice`,`noticeInformationList`,`playbackUrl`,`liveUserId`,`published`,`punished`,`deleted`,`followCoupon`,`punishedReason`,`likeCount`,`accUserCount`,`productCount`,`categorySeqList`,`tipIconUrlList`,`tipIconList`,`sellerTipIconUrlList`,`clickEvent`,`hasLikeEvent`,`hasTimeDeal`,`hasGroupPurchase`,`hasLimitQuantity`,`managers`,`region`,`publishedAt`,`tagList`,`categoryNameList`,`studioLocation`,`sponsorship`,`canCreateBelteFen`,`dvrEnabled`,`dvrPlaybackUrl`,`sellerPreview`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // Plain INSERT: a key conflict in StoryEntity makes the insert fail instead of
                // replacing the row.
                return "INSERT INTO `StoryEntity` (`storyEntityEntryId`,`storyId`,`imageUrls`,`productIdList`,`likeCount`,`commentCount`,`isLike`,`description`,`publishType`,`isAllowComment`,`createdAt`,`tags`,`userId`,`userName`,`profileUrl`,`sellerGrade`,`isFollow`,`isLive`,`productId`,`productName`,`imageUrl`,`price`,`discountRate`,`reservationId`,`hasContent`,`contentId`,`contentType`,`scheduledAt`,`formattedScheduledTime`,`formattedScheduledDay`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object obj) {
        // Placeholder indices are 1-based and follow the column order in createQuery for the same
        // kind. SQLite stores values by position, so a misplaced bind puts a value in the wrong
        // column without any error.
        switch (this.kind) {
            case 0:
                // The entity must be a LiveEntity here; any other object throws
                // ClassCastException.
                LiveEntity liveEntity = (LiveEntity) obj;
                if (liveEntity.getLiveId() == null) {
                    sqliteStatement.bindNull(1);
                } else {
                    sqliteStatement.bindString(1, liveEntity.getLiveId());
                }
                if (liveEntity.getTitle() == null) {
                    sqliteStatement.bindNull(2);
                } else {
                    sqliteStatement.bindString(2, liveEntity.getTitle());
                }
                if (liveEntity.getCoverUrl() == null) {
                    sqliteStatement.bindNull(3);
                } else {
                    sqliteStatement.bindString(3, liveEntity.getCoverUrl());
                }
                if (liveEntity.getNotice() == null) {
                    sqliteStatement.bindNull(4);
                } else {
                    sqliteStatement.bindString(4, liveEntity.getNotice());
                }
                // Only this case needs a LiveDao2; a dao of another type fails this cast.
                LiveDao2 liveDao2 = (LiveDao2) this.dao;
                AttributeConverters attributeConverters = liveDao2.converters;
                List<NoticeInformation> noticeInformationList = liveEntity.getNoticeInformationList();
                // getClass on a null converters field throws NullPointerException before anything
                // is serialized, even though the conversions below are static calls.
                attributeConverters.getClass();
                // The notice list becomes text, and a null result from serializeList is stored as
                // NULL.
                String serializeList = AttributeConverters.serializeList(noticeInformationList);
                if (serializeList == null) {
                    sqliteStatement.bindNull(5);
                } else {
                    sqliteStatement.bindString(5, serializeList);
                }
                if (liveEntity.getPlaybackUrl() == null) {
                    sqliteStatement.bindNull(6);
                } else {
                    sqliteStatement.bindString(6, liveEntity.getPlaybackUrl());
                }
                // Column 7 is liveUserId, filled from the entity's userId.
                if (liveEntity.getUserId() == null) {
                    sqliteStatement.bindNull(7);
                } else {
                    sqliteStatement.bindString(7, liveEntity.getUserId());
                }
                // Booleans go in as 1 or 0; published true becomes 1 and punished false becomes 0.
                sqliteStatement.bindLong(8, (long) (liveEntity.getPublished() ? 1 : 0));
                sqliteStatement.bindLong(9, (long) (liveEntity.getPunished() ? 1 : 0));
                sqliteStatement.bindLong(10, (long) (liveEntity.getDeleted() ? 1 : 0));
                sqliteStatement.bindLong(11, (long) (liveEntity.getFollowCoupon() ? 1 : 0));
                if (liveEntity.getPunishedReason() == null) {
                    sqliteStatement.bindNull(12);
                } else {
                    sqliteStatement.bindString(12, liveEntity.getPunishedReason());
                }
                // likeCount, accUserCount and productCount are written directly as integers with
                // no null branch; a likeCount of 12 is stored as 12.
                sqliteStatement.bindLong(13, liveEntity.getLikeCount());
                sqliteStatement.bindLong(14, liveEntity.getAccUserCount());
                sqliteStatement.bindLong(15, liveEntity.getProductCount());
                List<Long> categorySeqList = liveEntity.getCategorySeqList();
                liveDao2.converters.getClass();
                // Gson runs only for a non-null list, so a null category list stays a NULL column
                // instead of reaching Gson.
                String json = categorySeqList == null ? null : GripGson.gson.toJson(categorySeqList);
                if (json == null) {
                    sqliteStatement.bindNull(16);
                } else {
                    sqliteStatement.bindString(16, json);
                }
                // Tip icon URLs go through serializeItems, and a null result binds NULL.
                String serializeItems = AttributeConverters.serializeItems(liveEntity.getTipIconUrlList());
                if (serializeItems == null) {
                    sqliteStatement.bindNull(17);
                } else {
                    sqliteStatement.bindString(17, serializeItems);
                }
                List<TipIconAttribute> tipIconList = liveEntity.getTipIconList();
                // Same guard as the category list: tip icons, and further down the click event and
                // seller preview, are serialized with Gson only when present.
                String json2 = tipIconList == null ? null : GripGson.gson.toJson(tipIconList);
                if (json2 == null) {
                    sqliteStatement.bindNull(18);
                } else {
                    sqliteStatement.bindString(18, json2);
                }
                // Seller tip icon URLs use the same serializeItems rule, landing in column 19.
                String serializeItems2 = AttributeConverters.serializeItems(liveEntity.getSellerTipIconUrlList());
                if (serializeItems2 == null) {
                    sqliteStatement.bindNull(19);
                } else {
                    sqliteStatement.bindString(19, serializeItems2);
                }
                ClickEventAttribute clickEvent = liveEntity.getClickEvent();
                String json3 = clickEvent == null ? null : GripGson.gson.toJson(clickEvent);
                if (json3 == null) {
                    sqliteStatement.bindNull(20);
                } else {
                    sqliteStatement.bindString(20, json3);
                }
                sqliteStatement.bindLong(21, (long) (liveEntity.getHasLikeEvent() ? 1 : 0));
                sqliteStatement.bindLong(22, (long) (liveEntity.getHasTimeDeal() ? 1 : 0));
                sqliteStatement.bindLong(23, (long) (liveEntity.getHasGroupPurchase() ? 1 : 0));
                sqliteStatement.bindLong(24, (long) (liveEntity.getHasLimitQuantity() ? 1 : 0));
                // managers is serialized with serializeItems like the tip icon URL lists.
                String serializeItems3 = AttributeConverters.serializeItems(liveEntity.getManagers());
                if (serializeItems3 == null) {
                    sqliteStatement.bindNull(25);
                } else {
                    sqliteStatement.bindString(25, serializeItems3);
                }
                if (liveEntity.getRegion() == null) {
                    sqliteStatement.bindNull(26);
                } else {
                    sqliteStatement.bindString(26, liveEntity.getRegion());
                }
                // publishedAt is bound as a number without a null branch.
                sqliteStatement.bindLong(27, liveEntity.getPublishedAt());
                // tagList and categoryNameList follow the same serializeItems rule and land in
                // columns 28 and 29.
                String serializeItems4 = AttributeConverters.serializeItems(liveEntity.getTagList());
                if (serializeItems4 == null) {
                    sqliteStatement.bindNull(28);
                } else {
                    sqliteStatement.bindString(28, serializeItems4);
                }
                String serializeItems5 = AttributeConverters.serializeItems(liveEntity.getCategoryNameList());
                if (serializeItems5 == null) {
                    sqliteStatement.bindNull(29);
                } else {
                    sqliteStatement.bindString(29, serializeItems5);
                }
                // The studio location is stored as the text returned by locationToJson, and a null
                // result binds NULL.
                String locationToJson = AttributeConverters.locationToJson(liveEntity.getStudioLocation());
                if (locationToJson == null) {
                    sqliteStatement.bindNull(30);
                } else {
                    sqliteStatement.bindString(30, locationToJson);
                }
                // Three more flags are stored as 1 or 0.
                sqliteStatement.bindLong(31, (long) (liveEntity.getSponsorship() ? 1 : 0));
                sqliteStatement.bindLong(32, (long) (liveEntity.getCanCreateBelteFen() ? 1 : 0));
                sqliteStatement.bindLong(33, (long) (liveEntity.getDvrEnabled() ? 1 : 0));
                // dvrPlaybackUrl, like the other plain strings, becomes NULL when absent.
                if (liveEntity.getDvrPlaybackUrl() == null) {
                    sqliteStatement.bindNull(34);
                } else {
                    sqliteStatement.bindString(34, liveEntity.getDvrPlaybackUrl());
                }
                SellerPreviewAttribute sellerPreview = liveEntity.getSellerPreview();
                String json4 = sellerPreview == null ? null : GripGson.gson.toJson(sellerPreview);
                // The returns end the LiveEntity case. Without them, control would fall into the
                // default case and cast the LiveEntity to StoryEntity, throwing
                // ClassCastException.
                if (json4 == null) {
                    sqliteStatement.bindNull(35);
                    return;
                } else {
                    sqliteStatement.bindString(35, json4);
                    return;
                }
            default:
                StoryEntity storyEntity = (StoryEntity) obj;
                // entryId goes to storyEntityEntryId as a number with no null branch.
                sqliteStatement.bindLong(1, storyEntity.getEntryId());
                if (storyEntity.getStoryId() == null) {
                    sqliteStatement.bindNull(2);
                } else {
                    sqliteStatement.bindString(2, storyEntity.getStoryId());
                }
                // Image URLs, product ids and tags are stored as text through the StoryDaoImpl's
                // StringListConverter, and a null result binds NULL. The dao must be a
                // StoryDaoImpl here.
                StringListConverter stringListConverter = ((StoryDaoImpl) this.dao).converter;
                String json5 = stringListConverter.fromList(storyEntity.getImageUrls());
                if (json5 == null) {
                    sqliteStatement.bindNull(3);
                } else {
                    sqliteStatement.bindString(3, json5);
                }
                String json6 = stringListConverter.fromList(storyEntity.getProductIdList());
                if (json6 == null) {
                    sqliteStatement.bindNull(4);
                } else {
                    sqliteStatement.bindString(4, json6);
                }
                // likeCount and commentCount go in directly as numbers.
                sqliteStatement.bindLong(5, storyEntity.getLikeCount());
                sqliteStatement.bindLong(6, storyEntity.getCommentCount());
                // isLike and, below, isAllowComment are stored as 1 or 0.
                sqliteStatement.bindLong(7, (long) (storyEntity.isLike() ? 1 : 0));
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
                sqliteStatement.bindLong(10, (long) (storyEntity.isAllowComment() ? 1 : 0));
                sqliteStatement.bindLong(11, storyEntity.getCreatedAt());
                // tags use the same converter as the image URLs.
                String json7 = stringListConverter.fromList(storyEntity.getTags());
                if (json7 == null) {
                    sqliteStatement.bindNull(12);
                } else {
                    sqliteStatement.bindString(12, json7);
                }
                // The user attribute is flattened into columns 13 to 18. When it is null all six
                // columns are NULL, so a missing user can be told apart from one whose isFollow
                // and isLive are false (0).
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
                    // sellerGrade is a nullable Integer: a grade of 3 is stored as 3, and null as
                    // NULL.
                    if (user.getSellerGrade() == null) {
                        sqliteStatement.bindNull(16);
                    } else {
                        // intValue runs only after the null check, so a null grade never reaches
                        // it.
                        sqliteStatement.bindLong(16, user.getSellerGrade().intValue());
                    }
                    sqliteStatement.bindLong(17, (long) (user.isFollow() ? 1 : 0));
                    sqliteStatement.bindLong(18, (long) (user.isLive() ? 1 : 0));
                } else {
                    sqliteStatement.bindNull(13);
                    sqliteStatement.bindNull(14);
                    sqliteStatement.bindNull(15);
                    sqliteStatement.bindNull(16);
                    sqliteStatement.bindNull(17);
                    sqliteStatement.bindNull(18);
                }
                // The product attribute fills columns 19 to 23, all as text, including price and
                // discountRate. A null product makes all five NULL.
                StoryProductAttribute product = storyEntity.getProduct();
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
                    sqliteStatement.bindNull(19);
                    sqliteStatement.bindNull(20);
                    sqliteStatement.bindNull(21);
                    sqliteStatement.bindNull(22);
                    sqliteStatement.bindNull(23);
                }
                // The reservation fills columns 24 to 30. The returns in its last field check skip
                // the NULL block below, so that block runs only when the reservation is null.
                StoryReservationAttribute reservation = storyEntity.getReservation();
                if (reservation != null) {
                    if (reservation.getReservationId() == null) {
                        sqliteStatement.bindNull(24);
                    } else {
                        sqliteStatement.bindString(24, reservation.getReservationId());
                    }
                    // hasContent is stored as 1 or 0 and scheduledAt as a number; neither has a
                    // null branch inside a present reservation.
                    sqliteStatement.bindLong(25, (long) (reservation.getHasContent() ? 1 : 0));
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
                        return;
                    } else {
                        sqliteStatement.bindString(30, reservation.getFormattedScheduledDay());
                        return;
                    }
                }
                // Reached only with no reservation: all seven reservation columns, including
                // hasContent and scheduledAt, become NULL.
                sqliteStatement.bindNull(24);
                sqliteStatement.bindNull(25);
                sqliteStatement.bindNull(26);
                sqliteStatement.bindNull(27);
                sqliteStatement.bindNull(28);
                sqliteStatement.bindNull(29);
                sqliteStatement.bindNull(30);
                return;
        }
    }
}
