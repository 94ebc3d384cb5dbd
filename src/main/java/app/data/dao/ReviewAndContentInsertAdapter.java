/*
 * Serves as Room's insertion adapter for two entity types, selected by variant. Variant 0 writes
 * ReviewDetailEntity rows with INSERT OR REPLACE. Any other variant writes ContentEntity rows with
 * a plain INSERT. bind casts the row and the owning dao to match the variant, then fills every
 * placeholder in createQuery's column order. Nested values become JSON or serialized strings,
 * enums become integer codes, and embedded attribute objects are spread over several columns.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

import co.dalleno.recommended.content.data.model.ContentTypeData;
import co.dalleno.recommended.content.data.model.EventTypeData;
import co.dalleno.recommended.content.data.source.local.database.model.ContentEntity;
import co.dalleno.recommended.content.data.source.local.database.model.LabelAttribute;
import co.dalleno.recommended.content.data.source.local.database.model.ProductAttribute;
import co.dalleno.recommended.content.data.source.local.database.model.UserAttribute;

import java.util.List;

import show.grip.data.database.entities.ReviewContentAttribute;
import show.grip.data.database.entities.ReviewDetailEntity;

import app.cache.convert.AttributeConverters;
import app.json.GripGson;
import app.data.local.ContentEntityDaoImpl;
import converter.ContentTypeMapper;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ReviewAndContentInsertAdapter extends androidx.room.EntityInsertionAdapter {
    // 0 binds ReviewDetailEntity rows, any other value binds ContentEntity rows.
    public final int variant;
    /**
     * Cast to ReviewDetailDaoImpl when variant is 0 and to ContentEntityDaoImpl otherwise; a
     * mismatched owner fails with ClassCastException on the first bind.
     */
    public final Object dao;

    /**
     * The owning dao comes first, then the database that the base adapter compiles its statement
     * against, then the variant.
     */
    public ReviewAndContentInsertAdapter(Object obj, RoomDatabase database, int i) {
        super(database);
        this.variant = i;
        this.dao = obj;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                // Re-inserting a review whose row conflicts on a unique or primary key overwrites
                // that row.
                return "INSERT OR REPLACE INTO `ReviewDetailEntity` (`reviewSeq`,`ratio`,`options`,`review`,`sellerComment`,`createdAt`,`requestedLive`,`subtitle`,`reviewContents`,`consumerId`,`producerId`,`reviewProductId`,`like`,`likeCount`,`commentCount`,`commentMore`,`maxCommentSeq`,`likedUserUrls`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // This is a plain INSERT, so a ContentEntity row that conflicts on a unique or
                // primary key makes the insert fail instead of replacing the row.
                return "INSERT INTO `ContentEntity` (`contentEntityEntryId`,`contentId`,`contentType`,`coverUrl`,`title`,`overlayUrl`,`viewCount`,`dateString`,`eventType`,`labelTitle`,`labelImageUrl`,`userId`,`userName`,`profileUrl`,`isMonthlySeller`,`productId`,`productName`,`productImageUrl`,`price`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.variant) {
            case 0: {
                ReviewDetailEntity reviewDetailEntity = (ReviewDetailEntity) obj;
                // Placeholders are 1-based and follow createQuery's column list, so reviewSeq is 1
                // and likedUserUrls is 18.
                statement.bindLong(1, reviewDetailEntity.getReviewSeq());
                if (reviewDetailEntity.getRatio() == null) {
                    statement.bindNull(2);
                } else {
                    // The boxed ratio is narrowed to float and then widened to double. 4.5 is
                    // stored exactly, but 0.1f is stored as 0.10000000149011612.
                    statement.bindDouble(2, reviewDetailEntity.getRatio().floatValue());
                }
                if (reviewDetailEntity.getOptions() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, reviewDetailEntity.getOptions());
                }
                if (reviewDetailEntity.getReview() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, reviewDetailEntity.getReview());
                }
                if (reviewDetailEntity.getSellerComment() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, reviewDetailEntity.getSellerComment());
                }
                statement.bindLong(6, reviewDetailEntity.getCreatedAt());
                // Booleans are stored as the integers 1 and 0, as with like and commentMore below.
                statement.bindLong(7, (long) (reviewDetailEntity.getRequestedLive() ? 1 : 0));
                if (reviewDetailEntity.getSubtitle() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, reviewDetailEntity.getSubtitle());
                }
                // The cast holds only for variant 0; the converters are read from the owning dao.
                ReviewDetailDaoImpl rankListBindingBase = (ReviewDetailDaoImpl) this.dao;
                AttributeConverters attributeConverters = rankListBindingBase.converters;
                List<ReviewContentAttribute> reviewContents = reviewDetailEntity.getReviewContents();
                // getClass here only throws NullPointerException when the converters field is
                // null; it has no other effect.
                attributeConverters.getClass();
                // A null list binds NULL. Otherwise Gson writes a JSON array, so an empty list is
                // stored as "[]" and not as NULL.
                String toJson = reviewContents == null ? null : GripGson.gson.toJson(reviewContents);
                if (toJson == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, toJson);
                }
                if (reviewDetailEntity.getConsumerId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, reviewDetailEntity.getConsumerId());
                }
                if (reviewDetailEntity.getProducerId() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, reviewDetailEntity.getProducerId());
                }
                if (reviewDetailEntity.getReviewProductId() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, reviewDetailEntity.getReviewProductId());
                }
                statement.bindLong(13, (long) (reviewDetailEntity.getLike() ? 1 : 0));
                // likeCount, commentCount and maxCommentSeq are stored as integers at 14, 15 and
                // 17, with the commentMore flag between them at 16.
                statement.bindLong(14, reviewDetailEntity.getLikeCount());
                statement.bindLong(15, reviewDetailEntity.getCommentCount());
                statement.bindLong(16, (long) (reviewDetailEntity.getCommentMore() ? 1 : 0));
                statement.bindLong(17, reviewDetailEntity.getMaxCommentSeq());
                List<String> likedUserUrls = reviewDetailEntity.getLikedUserUrls();
                rankListBindingBase.converters.getClass();
                // The liked-user URLs are stored as the single string that serializeItems returns,
                // and a null result becomes NULL at 18.
                String serializeItems = AttributeConverters.serializeItems(likedUserUrls);
                if (serializeItems == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, serializeItems);
                }
                return;
            }
            default: {
                ContentEntity contentEntity = (ContentEntity) obj;
                // The entry id goes into contentEntityEntryId at 1 and is always bound, never
                // NULL.
                statement.bindLong(1, contentEntity.getEntryId());
                if (contentEntity.getContentId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, contentEntity.getContentId());
                }
                ContentTypeMapper contentTypeMapper = ((ContentEntityDaoImpl) this.dao).converters;
                ContentTypeData contentType = contentEntity.getContentType();
                contentTypeMapper.getClass();
                // A null content type is stored as UNKNOWN's code, so column 3 is never NULL.
                if (contentType == null) {
                    contentType = ContentTypeData.UNKNOWN;
                }
                statement.bindLong(3, contentType.getCode());
                if (contentEntity.getCoverUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, contentEntity.getCoverUrl());
                }
                if (contentEntity.getTitle() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, contentEntity.getTitle());
                }
                if (contentEntity.getOverlayUrl() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, contentEntity.getOverlayUrl());
                }
                statement.bindLong(7, contentEntity.getViewCount());
                if (contentEntity.getDateString() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, contentEntity.getDateString());
                }
                EventTypeData eventType = contentEntity.getEventType();
                // Reads the same converters again and only null-checks them before the event type
                // is mapped.
                contentTypeMapper = ((ContentEntityDaoImpl) this.dao).converters;
                contentTypeMapper.getClass();
                // A null event type is stored as INVALID's code, so column 9 is never NULL.
                if (eventType == null) {
                    eventType = EventTypeData.INVALID;
                }
                statement.bindLong(9, eventType.getCode());
                LabelAttribute labelAttribute = contentEntity.getLabelAttribute();
                // The embedded label fills labelTitle and labelImageUrl at 10 and 11. A missing
                // label makes both NULL, as does a label whose fields are null.
                if (labelAttribute != null) {
                    if (labelAttribute.getLabelTitle() == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, labelAttribute.getLabelTitle());
                    }
                    if (labelAttribute.getLabelImageUrl() == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, labelAttribute.getLabelImageUrl());
                    }
                } else {
                    statement.bindNull(10);
                    statement.bindNull(11);
                }
                UserAttribute userAttribute = contentEntity.getUserAttribute();
                // The embedded user fills 12 to 15, with isMonthlySeller stored as 1 or 0.
                if (userAttribute != null) {
                    if (userAttribute.getUserId() == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, userAttribute.getUserId());
                    }
                    if (userAttribute.getUserName() == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, userAttribute.getUserName());
                    }
                    if (userAttribute.getProfileUrl() == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindString(14, userAttribute.getProfileUrl());
                    }
                    statement.bindLong(15, (long) (userAttribute.isMonthlySeller() ? 1 : 0));
                } else {
                    // Without a user attribute, column 15 becomes NULL instead of 0. So NULL there
                    // means no user at all, not a user who is not a monthly seller.
                    statement.bindNull(12);
                    statement.bindNull(13);
                    statement.bindNull(14);
                    statement.bindNull(15);
                }
                ProductAttribute productAttribute = contentEntity.getProductAttribute();
                // The embedded product fills 16 to 19, and the price is bound as text, not as a
                // number.
                if (productAttribute != null) {
                    if (productAttribute.getProductId() == null) {
                        statement.bindNull(16);
                    } else {
                        statement.bindString(16, productAttribute.getProductId());
                    }
                    if (productAttribute.getProductName() == null) {
                        statement.bindNull(17);
                    } else {
                        statement.bindString(17, productAttribute.getProductName());
                    }
                    if (productAttribute.getProductImageUrl() == null) {
                        statement.bindNull(18);
                    } else {
                        statement.bindString(18, productAttribute.getProductImageUrl());
                    }
                    if (productAttribute.getPrice() == null) {
                        statement.bindNull(19);
                    } else {
                        statement.bindString(19, productAttribute.getPrice());
                    }
                } else {
                    // Without a product attribute, all four product columns are NULL.
                    statement.bindNull(16);
                    statement.bindNull(17);
                    statement.bindNull(18);
                    statement.bindNull(19);
                }
                return;
            }
        }
    }
}
