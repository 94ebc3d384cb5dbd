/*
 * Loads one story entry, with its author and an optional reservation and product, from a Room
 * query and assembles it into a StoryEntryView. call runs the bound query on the DAO's
 * RoomDatabase and looks up every column position by name. It then maps only the first row: first
 * the Entry, then the StoryEntryEntity with its embedded reservation, then the UserEntryEntity,
 * and finally the optional ProductEntryEntity. List columns are turned back into lists through
 * ListConverter, the same converter StoryEntryUpdateAdapter uses to write them. This object owns
 * the query and releases it only when it is finalized.
 */
package app.feed.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import co.dalleno.feed.data.source.local.model.entity.Entry;
import co.dalleno.feed.data.source.local.model.entity.ProductEntryEntity;
import co.dalleno.feed.data.source.local.model.entity.ReservationEntryEntity;
import co.dalleno.feed.data.source.local.model.entity.StoryEntryEntity;
import co.dalleno.feed.data.source.local.model.entity.UserEntryEntity;
import co.dalleno.feed.data.source.local.model.view.StoryEntryView;
import converter.ListConverter;

import java.util.List;
import java.util.concurrent.Callable;

public final class FindStoryEntryViewCallable implements Callable<StoryEntryView> {
    /**
     * DAO whose database and converters fields call reads; both must be set before call runs.
     */
    public final StoryEntryDao2 database;
    /**
     * Already-bound query; the columns it returns must include every name looked up in call, or
     * the lookup throws.
     */
    public final RoomSQLiteQuery query;

    public FindStoryEntryViewCallable(StoryEntryDao2 storyEntryDao2, RoomSQLiteQuery query) {
        this.database = storyEntryDao2;
        this.query = query;
    }

    /**
     * Returns null when the query yields no rows, and ignores any rows after the first. The cursor
     * is closed in the finally block on every path, including the IllegalStateException throws for
     * null list columns.
     */
    @Override // java.util.concurrent.Callable
    public final StoryEntryView call() throws Exception {
        // These are declared up front and assigned in the if/else branches below. Each boolean
        // column counts as true for any non-zero stored integer, so a stored 2 reads as true just
        // like 1.
        boolean isAllowComment;
        ReservationEntryEntity reservation;
        boolean isLive;
        boolean isNewbie;
        boolean isMonthlySeller;
        boolean isFollowed;
        StoryEntryView storyEntryView;
        RoomDatabase roomDatabase = this.database.database;
        ListConverter listConverter = this.database.converters;
        // Runs the query at once; the finally block below closes the resulting cursor.
        Cursor cursor = DBUtil.query(roomDatabase, this.query, false);
        try {
            // All 41 positions are resolved by name before the cursor moves, so a query missing
            // any of these names throws here even when it would return no rows.
            int entryListIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entryListId");
            int entryFeedIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entryFeedId");
            int entryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entryId");
            int storyEntryEntryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storyEntryEntryId");
            int storyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storyId");
            int imagesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "images");
            int productIdListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productIdList");
            int likeCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "likeCount");
            int commentCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "commentCount");
            int isLikeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isLike");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int publishTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "publishType");
            int isAllowCommentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isAllowComment");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int tagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
            int reservationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reservationId");
            int hasContentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasContent");
            int contentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentId");
            int contentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
            int scheduledAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scheduledAt");
            int formattedScheduledTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "formattedScheduledTime");
            int formattedScheduledDayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "formattedScheduledDay");
            int userEntryEntryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userEntryEntryId");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int userTagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userTag");
            int userNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userName");
            int profileUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileUrl");
            int isLiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isLive");
            int isNewbieIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isNewbie");
            int followerCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "followerCount");
            int isMonthlySellerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isMonthlySeller");
            int categoryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryName");
            int sellerGradeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sellerGrade");
            int introduceTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "introduceText");
            int isFollowedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFollowed");
            int productEntryEntryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productEntryEntryId");
            int productIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productId");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
            int priceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price");
            int discountRateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "discountRate");
            // Only the first row is mapped; an empty result falls through to the null return.
            if (cursor.moveToFirst()) {
                // The feed id is nullable, while the list id is read as a primitive long.
                Entry entry = new Entry(cursor.getLong(entryListIdIndex), cursor.isNull(entryFeedIdIndex) ? null : cursor.getString(entryFeedIdIndex));
                entry.setEntryId(cursor.getLong(entryIdIndex));
                long storyEntryEntryId = cursor.getLong(storyEntryEntryIdIndex);
                String storyId = cursor.isNull(storyIdIndex) ? null : cursor.getString(storyIdIndex);
                String imagesValue = cursor.isNull(imagesIndex) ? null : cursor.getString(imagesIndex);
                // Fails if the DAO's converters field is null, although toList itself is then
                // called statically on the class.
                listConverter.getClass();
                // images is a required list. A NULL column, or one that toList turns into null,
                // ends in the IllegalStateException thrown after this block.
                List<String> images = ListConverter.toList(imagesValue);
                if (images != null) {
                    // productIdList is required in the same way; its null case throws just before
                    // the throw for images.
                    List<String> productIdList = ListConverter.toList(cursor.isNull(productIdListIndex) ? null : cursor.getString(productIdListIndex));
                    if (productIdList != null) {
                        int likeCount = cursor.getInt(likeCountIndex);
                        int commentCount = cursor.getInt(commentCountIndex);
                        boolean isLike = cursor.getInt(isLikeIndex) != 0;
                        String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                        String publishType = cursor.isNull(publishTypeIndex) ? null : cursor.getString(publishTypeIndex);
                        if (cursor.getInt(isAllowCommentIndex) != 0) {
                            isAllowComment = true;
                        } else {
                            isAllowComment = false;
                        }
                        long createdAt = cursor.getLong(createdAtIndex);
                        // tags is the third required list and is checked inline rather than by
                        // nesting.
                        List<String> tags = ListConverter.toList(cursor.isNull(tagsIndex) ? null : cursor.getString(tagsIndex));
                        if (tags == null) {
                            throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
                        }
                        // The reservation counts as absent only when all seven of its columns are
                        // NULL. With reservationId = "r1" and the rest NULL, a
                        // ReservationEntryEntity is still built: its other strings are null, and
                        // hasContent and scheduledAt are read as primitives with no NULL check.
                        if (cursor.isNull(reservationIdIndex) && cursor.isNull(hasContentIndex) && cursor.isNull(contentIdIndex) && cursor.isNull(contentTypeIndex) && cursor.isNull(scheduledAtIndex) && cursor.isNull(formattedScheduledTimeIndex) && cursor.isNull(formattedScheduledDayIndex)) {
                            reservation = null;
                        } else {
                            String reservationId = cursor.isNull(reservationIdIndex) ? null : cursor.getString(reservationIdIndex);
                            boolean hasContent = cursor.getInt(hasContentIndex) != 0;
                            String contentId = cursor.isNull(contentIdIndex) ? null : cursor.getString(contentIdIndex);
                            String contentType = cursor.isNull(contentTypeIndex) ? null : cursor.getString(contentTypeIndex);
                            long scheduledAt = cursor.getLong(scheduledAtIndex);
                            String formattedScheduledTime = cursor.isNull(formattedScheduledTimeIndex) ? null : cursor.getString(formattedScheduledTimeIndex);
                            reservation = new ReservationEntryEntity(reservationId, hasContent, contentId, contentType, scheduledAt, formattedScheduledTime, cursor.isNull(formattedScheduledDayIndex) ? null : cursor.getString(formattedScheduledDayIndex));
                        }
                        StoryEntryEntity storyEntryEntity = new StoryEntryEntity(storyEntryEntryId, storyId, images, productIdList, likeCount, commentCount, isLike, description, publishType, isAllowComment, createdAt, tags, reservation);
                        long userEntryEntryId = cursor.getLong(userEntryEntryIdIndex);
                        String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                        String userTag = cursor.isNull(userTagIndex) ? null : cursor.getString(userTagIndex);
                        String userName = cursor.isNull(userNameIndex) ? null : cursor.getString(userNameIndex);
                        String profileUrl = cursor.isNull(profileUrlIndex) ? null : cursor.getString(profileUrlIndex);
                        if (cursor.getInt(isLiveIndex) != 0) {
                            isLive = true;
                        } else {
                            isLive = false;
                        }
                        if (cursor.getInt(isNewbieIndex) != 0) {
                            isNewbie = true;
                        } else {
                            isNewbie = false;
                        }
                        int followerCount = cursor.getInt(followerCountIndex);
                        if (cursor.getInt(isMonthlySellerIndex) != 0) {
                            isMonthlySeller = true;
                        } else {
                            isMonthlySeller = false;
                        }
                        String categoryName = cursor.isNull(categoryNameIndex) ? null : cursor.getString(categoryNameIndex);
                        // sellerGrade is the one nullable number for the user, boxed so that a
                        // NULL column stays null instead of becoming 0.
                        Integer sellerGrade = cursor.isNull(sellerGradeIndex) ? null : Integer.valueOf(cursor.getInt(sellerGradeIndex));
                        String introduceText = cursor.isNull(introduceTextIndex) ? null : cursor.getString(introduceTextIndex);
                        if (cursor.getInt(isFollowedIndex) != 0) {
                            isFollowed = true;
                        } else {
                            isFollowed = false;
                        }
                        UserEntryEntity userEntryEntity = new UserEntryEntity(userEntryEntryId, userId, userTag, userName, profileUrl, isLive, isNewbie, followerCount, isMonthlySeller, categoryName, sellerGrade, introduceText, isFollowed);
                        // Starts as null and is set only when the product branch finds a non-null
                        // discountRate.
                        String discountRate = null;
                        // Follows the same all-NULL rule as the reservation: the product part is
                        // null only when all six product columns are NULL.
                        if (cursor.isNull(productEntryEntryIdIndex) && cursor.isNull(productIdIndex) && cursor.isNull(nameIndex) && cursor.isNull(imageUrlIndex) && cursor.isNull(priceIndex) && cursor.isNull(discountRateIndex)) {
                            storyEntryView = new StoryEntryView(entry, storyEntryEntity, userEntryEntity, null);
                        } else {
                            // Once any product column is non-null, productEntryEntryId is read as
                            // a primitive long without a NULL check.
                            long productEntryEntryId = cursor.getLong(productEntryEntryIdIndex);
                            String productId = cursor.isNull(productIdIndex) ? null : cursor.getString(productIdIndex);
                            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                            String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                            String price = cursor.isNull(priceIndex) ? null : cursor.getString(priceIndex);
                            if (!cursor.isNull(discountRateIndex)) {
                                discountRate = cursor.getString(discountRateIndex);
                            }
                            storyEntryView = new StoryEntryView(entry, storyEntryEntity, userEntryEntity, new ProductEntryEntity(productEntryEntryId, productId, name, imageUrl, price, discountRate));
                        }
                        return storyEntryView;
                    }
                    throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
                }
                throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
            }
            // No row matched the query.
            return null;
        } finally {
            cursor.close();
        }
    }

    /**
     * The query is released only here, not after call, so call can run more than once on the same
     * bound query. Once released, the query must not be run again.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }
}
