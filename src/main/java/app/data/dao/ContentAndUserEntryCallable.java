/*
 * Runs a prepared Room query and turns each result row into a ContentAndUserEntryView that bundles
 * an entry, its content, its user and optional following, blocking and product parts. The
 * constructor takes the DAO, whose database the query runs against, and the query; call reads
 * every row through a cursor, resolving all column indexes once and then mapping columns row by
 * row. The query is kept across calls and released only in finalize, so the same callable can be
 * run more than once. Enum-like columns pass through AttributeConverters, and four of them must
 * map to a non-null value or the whole call fails.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import co.dalleno.common.type.UserType;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.cache.convert.AttributeConverters;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import show.grip.data.database.entities.BlockingEntity;
import show.grip.data.database.entities.ContentEntryEntity;
import show.grip.data.database.entities.Entry;
import show.grip.data.database.entities.FollowingEntity;
import show.grip.data.database.entities.LabelAttribute;
import show.grip.data.database.entities.ProductEntryEntity;
import show.grip.data.database.entities.UserEntryEntity;
import show.grip.data.database.views.ContentAndUserEntryView;
import show.grip.domain.model.ContentType;
import show.grip.domain.model.EventType;
import show.grip.domain.model.ResourceState;
import show.grip.domain.model.SellerGradeType;

/**
 * Serves as the Callable body for a query whose result is a list of views; with the raw Callable
 * type, callers receive an Object that is an ArrayList.
 */
public final class ContentAndUserEntryCallable implements Callable {
    /**
     * Bound query owned by this callable; nothing here releases it except finalize.
     */
    public final RoomSQLiteQuery _statement;

    /**
     * Only its database field is used, as the database the query runs against.
     */
    public final EntryListDaoImpl dao;

    public ContentAndUserEntryCallable(EntryListDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this._statement = statement;
    }

    /**
     * Hands the query back through release() when the callable is collected; until then the query
     * stays usable for further calls.
     */
    @Override
    public final void finalize() {
        this._statement.release();
    }

    /**
     * Returns one view per cursor row in cursor order, or an empty list when the query matches no
     * rows. A converter that returns null for a required type throws IllegalStateException, and
     * the rows read so far are discarded.
     */
    @Override
    public final Object call() throws Exception {
        // The query runs synchronously on the calling thread, and the statement is not released
        // afterwards.
        Cursor cursor = DBUtil.query(this.dao.database, this._statement, false);
        try {
            // Every column name must appear in the query's result, or getColumnIndexOrThrow throws
            // IllegalArgumentException before any row is read; looking the indexes up once leaves
            // the per-row loop with only positional reads.
            int entryListIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entryListId");
            int entryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entryId");
            int contentEntryEntryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentEntryEntryId");
            int contentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentId");
            int contentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
            int contentEntryTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentEntryTitle");
            int contentEntryCoverUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentEntryCoverUrl");
            int overlayUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "overlayUrl");
            int viewCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "viewCount");
            int likeCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "likeCount");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int videoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoUrl");
            int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int highlightDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "highlightDuration");
            int highlightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "highlight");
            int productCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productCount");
            int labelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "label");
            int dateStrIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateStr");
            int publishedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "published");
            int punishedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "punished");
            int resourceStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resourceState");
            int eventTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eventType");
            int userEntryEntryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userEntryEntryId");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int userTagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userTag");
            int userNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userName");
            int profileUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileUrl");
            int liveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "live");
            int newMarkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "newMark");
            int userTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userType");
            int monthlySellerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "monthlySeller");
            int categoryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryName");
            int sellerGradeTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sellerGradeType");
            int followingUserIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "followingUserId");
            int livePushIndex = CursorUtil.getColumnIndexOrThrow(cursor, "livePush");
            int blockingUserIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "blockingUserId");
            int productEntryEntryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productEntryEntryId");
            int productIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productId");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int productImageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productImageUrl");
            int priceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price");
            int discountRateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "discountRate");
            int livePriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "livePrice");
            int productLiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productLive");
            int costPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "costPrice");
            int freeDeliveryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "freeDelivery");
            int soldoutIndex = CursorUtil.getColumnIndexOrThrow(cursor, "soldout");
            int reviewScoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reviewScore");
            int reviewCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reviewCount");
            int introductionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "introduction");
            int startAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startAt");
            int endAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endAt");
            int couponPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "couponPrice");
            int productReviewSeqIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productReviewSeq");
            int productReviewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productReview");
            int productUserNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productUserName");
            int liveSellingEndAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "liveSellingEndAt");
            int isFlashIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFlash");
            int salesCountTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "salesCountText");
            int couponInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "couponInfo");
            int productProfileUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productProfileUrl");
            int productUserIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productUserId");
            // Sized to the row count up front; the list is returned as it stands, even when empty.
            ArrayList views = new ArrayList(cursor.getCount());
            // moveToNext starts before the first row, so each pass handles exactly one row and the
            // loop stops after the last.
            while (cursor.moveToNext()) {
                Entry entry = new Entry(cursor.getLong(entryListIdIndex));
                entry.setEntryId(cursor.getLong(entryIdIndex));
                // Primitive fields are read without a NULL check, unlike the String and Integer
                // fields, which become Java null when their column is NULL.
                long contentEntryId = cursor.getLong(contentEntryEntryIdIndex);
                String contentId = cursor.isNull(contentIdIndex) ? null : cursor.getString(contentIdIndex);
                // The int is boxed so that a NULL column reaches the converter as null rather than
                // as a number; the check below throws if the converter then returns null.
                Integer contentTypeValue = cursor.isNull(contentTypeIndex) ? null : Integer.valueOf(cursor.getInt(contentTypeIndex));
                ContentType contentType = AttributeConverters.toContentType(contentTypeValue);
                // ContentEntryEntity needs a non-null ContentType; when the converter returns null
                // the row cannot be mapped, and the exception leaves call after the finally block
                // closes the cursor.
                if (contentType == null) {
                    throw new IllegalStateException("Expected non-null show.grip.domain.model.ContentType, but it was null.");
                }
                String title = cursor.isNull(contentEntryTitleIndex) ? null : cursor.getString(contentEntryTitleIndex);
                String coverUrl = cursor.isNull(contentEntryCoverUrlIndex) ? null : cursor.getString(contentEntryCoverUrlIndex);
                String overlayUrl = cursor.isNull(overlayUrlIndex) ? null : cursor.getString(overlayUrlIndex);
                long viewCount = cursor.getLong(viewCountIndex);
                long likeCount = cursor.getLong(likeCountIndex);
                long createdAt = cursor.getLong(createdAtIndex);
                String videoUrl = cursor.isNull(videoUrlIndex) ? null : cursor.getString(videoUrlIndex);
                long duration = cursor.getLong(durationIndex);
                long highlightDuration = cursor.getLong(highlightDurationIndex);
                // A flag stored as an integer counts as true for any non-zero value, e.g. 2 reads
                // as true and 0 as false.
                boolean highlight = cursor.getInt(highlightIndex) != 0;
                long productCount = cursor.getLong(productCountIndex);
                String labelValue = cursor.isNull(labelIndex) ? null : cursor.getString(labelIndex);
                // The label text is parsed through AttributeConverters and passed on without a
                // null check, unlike the enum-like columns.
                LabelAttribute label = AttributeConverters.parseLabel(labelValue);
                String dateStr = cursor.isNull(dateStrIndex) ? null : cursor.getString(dateStrIndex);
                boolean published = cursor.getInt(publishedIndex) != 0;
                boolean punished = cursor.getInt(punishedIndex) != 0;
                // Same non-null rule as contentType: ResourceState here and EventType below must
                // both convert to a value, or the call throws.
                Integer resourceStateValue = cursor.isNull(resourceStateIndex) ? null : Integer.valueOf(cursor.getInt(resourceStateIndex));
                ResourceState resourceState = AttributeConverters.toResourceState(resourceStateValue);
                if (resourceState == null) {
                    throw new IllegalStateException("Expected non-null show.grip.domain.model.ResourceState, but it was null.");
                }
                Integer eventTypeValue = cursor.isNull(eventTypeIndex) ? null : Integer.valueOf(cursor.getInt(eventTypeIndex));
                EventType eventType = AttributeConverters.toEventType(eventTypeValue);
                if (eventType == null) {
                    throw new IllegalStateException("Expected non-null show.grip.domain.model.EventType, but it was null.");
                }
                // All twenty content values are passed positionally, so their order must match the
                // ContentEntryEntity constructor's parameters.
                ContentEntryEntity contentEntryEntity = new ContentEntryEntity(contentEntryId, contentId, contentType, title, coverUrl, overlayUrl, viewCount, likeCount, createdAt, videoUrl, duration, highlightDuration, highlight, productCount, label, dateStr, published, punished, resourceState, eventType);
                long userEntryId = cursor.getLong(userEntryEntryIdIndex);
                String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                String userTag = cursor.isNull(userTagIndex) ? null : cursor.getString(userTagIndex);
                String userName = cursor.isNull(userNameIndex) ? null : cursor.getString(userNameIndex);
                String profileUrl = cursor.isNull(profileUrlIndex) ? null : cursor.getString(profileUrlIndex);
                boolean live = cursor.getInt(liveIndex) != 0;
                boolean newMark = cursor.getInt(newMarkIndex) != 0;
                // UserType is the fourth required conversion; a null result throws just like the
                // content enums.
                Integer userTypeValue = cursor.isNull(userTypeIndex) ? null : Integer.valueOf(cursor.getInt(userTypeIndex));
                UserType userType = AttributeConverters.toUserType(userTypeValue);
                if (userType == null) {
                    throw new IllegalStateException("Expected non-null co.dalleno.common.type.UserType, but it was null.");
                }
                boolean monthlySeller = cursor.getInt(monthlySellerIndex) != 0;
                String categoryName = cursor.isNull(categoryNameIndex) ? null : cursor.getString(categoryNameIndex);
                // SellerGradeType has no null check, so a null conversion is passed to
                // UserEntryEntity as it is.
                Integer sellerGradeTypeValue = cursor.isNull(sellerGradeTypeIndex) ? null : Integer.valueOf(cursor.getInt(sellerGradeTypeIndex));
                SellerGradeType sellerGradeType = AttributeConverters.toSellerGradeType(sellerGradeTypeValue);
                // Eleven user values are passed positionally, in the order of the UserEntryEntity
                // constructor's parameters.
                UserEntryEntity userEntryEntity = new UserEntryEntity(userEntryId, userId, userTag, userName, profileUrl, live, newMark, userType, monthlySeller, categoryName, sellerGradeType);
                // FollowingEntity stays null only when both followingUserId and livePush are NULL;
                // e.g. a NULL followingUserId with livePush 1 still yields an entity with a null
                // id and livePush true.
                FollowingEntity followingEntity = (cursor.isNull(followingUserIdIndex) && cursor.isNull(livePushIndex)) ? null : new FollowingEntity(cursor.isNull(followingUserIdIndex) ? null : cursor.getString(followingUserIdIndex), cursor.getInt(livePushIndex) != 0);
                // BlockingEntity exists only when blockingUserId is non-null, and it then carries
                // that id.
                BlockingEntity blockingEntity = cursor.isNull(blockingUserIdIndex) ? null : new BlockingEntity(cursor.isNull(blockingUserIdIndex) ? null : cursor.getString(blockingUserIdIndex));
                // A row without any product column set carries no product
                ProductEntryEntity productEntryEntity = (cursor.isNull(productEntryEntryIdIndex) && cursor.isNull(productIdIndex) && cursor.isNull(nameIndex) && cursor.isNull(productImageUrlIndex) && cursor.isNull(priceIndex) && cursor.isNull(discountRateIndex) && cursor.isNull(livePriceIndex) && cursor.isNull(productLiveIndex) && cursor.isNull(costPriceIndex) && cursor.isNull(freeDeliveryIndex) && cursor.isNull(soldoutIndex) && cursor.isNull(reviewScoreIndex) && cursor.isNull(reviewCountIndex) && cursor.isNull(introductionIndex) && cursor.isNull(startAtIndex) && cursor.isNull(endAtIndex) && cursor.isNull(couponPriceIndex) && cursor.isNull(productReviewSeqIndex) && cursor.isNull(productReviewIndex) && cursor.isNull(productUserNameIndex) && cursor.isNull(liveSellingEndAtIndex) && cursor.isNull(isFlashIndex) && cursor.isNull(salesCountTextIndex) && cursor.isNull(couponInfoIndex) && cursor.isNull(productProfileUrlIndex) && cursor.isNull(productUserIdIndex)) ? null : new ProductEntryEntity(cursor.getLong(productEntryEntryIdIndex), cursor.isNull(productIdIndex) ? null : cursor.getString(productIdIndex), cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), cursor.isNull(productImageUrlIndex) ? null : cursor.getString(productImageUrlIndex), cursor.isNull(priceIndex) ? null : cursor.getString(priceIndex), cursor.isNull(discountRateIndex) ? null : cursor.getString(discountRateIndex), cursor.getInt(livePriceIndex) != 0, cursor.getInt(productLiveIndex) != 0, cursor.isNull(costPriceIndex) ? null : cursor.getString(costPriceIndex), cursor.getInt(freeDeliveryIndex) != 0, cursor.getInt(soldoutIndex) != 0, cursor.getFloat(reviewScoreIndex), cursor.getInt(reviewCountIndex), cursor.isNull(introductionIndex) ? null : cursor.getString(introductionIndex), cursor.getLong(startAtIndex), cursor.getLong(endAtIndex), cursor.isNull(couponPriceIndex) ? null : cursor.getString(couponPriceIndex), cursor.isNull(productReviewSeqIndex) ? null : Long.valueOf(cursor.getLong(productReviewSeqIndex)), cursor.isNull(productReviewIndex) ? null : cursor.getString(productReviewIndex), cursor.isNull(productUserNameIndex) ? null : cursor.getString(productUserNameIndex), cursor.getLong(liveSellingEndAtIndex), cursor.getInt(isFlashIndex) != 0, cursor.isNull(salesCountTextIndex) ? null : cursor.getString(salesCountTextIndex), cursor.isNull(couponInfoIndex) ? null : cursor.getString(couponInfoIndex), cursor.isNull(productProfileUrlIndex) ? null : cursor.getString(productProfileUrlIndex), cursor.isNull(productUserIdIndex) ? null : cursor.getString(productUserIdIndex));
                // As soon as any one of the 26 product columns is non-null a ProductEntryEntity is
                // built: its NULL strings and productReviewSeq become null, while primitive
                // columns are read directly, e.g. a row with only productId set still gives an
                // entity. The view takes the six parts in this fixed order, and following,
                // blocking and product may each be null.
                views.add(new ContentAndUserEntryView(entry, contentEntryEntity, userEntryEntity, followingEntity, blockingEntity, productEntryEntity));
            }
            // Returned only after the cursor is exhausted; the finally block still closes the
            // cursor on this path.
            return views;
        } finally {
            // Closing here covers both the normal return and every exception thrown inside the
            // try, including the converter checks.
            cursor.close();
        }
    }
}
