/*
 * Runs a Room query and maps its first row into a ShortsEntryView that combines an Entry, a
 * ShortsEntryEntity with an optional reservation, a UserEntryEntity and an optional
 * ProductEntryEntity. The row must carry the columns of all these parts under distinct names, and
 * every name is looked up before any value is read. Each call closes its cursor but keeps the
 * query, which is released only in finalize, so the same loader can be called more than once. An
 * empty result yields null.
 */
package app.feed.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import co.dalleno.feed.data.source.local.model.entity.Entry;
import co.dalleno.feed.data.source.local.model.entity.ProductEntryEntity;
import co.dalleno.feed.data.source.local.model.entity.ReservationEntryEntity;
import co.dalleno.feed.data.source.local.model.entity.ShortsEntryEntity;
import co.dalleno.feed.data.source.local.model.entity.UserEntryEntity;
import co.dalleno.feed.data.source.local.model.view.ShortsEntryView;

import java.util.concurrent.Callable;

public final class ShortsEntryViewLoader implements Callable {
    /**
     * Shared by every call and not released by call, so it stays usable until this loader is
     * finalized.
     */
    public final RoomSQLiteQuery query;
    /**
     * Supplies the Room database that the query runs against.
     */
    public final ShortsEntryDaoImpl dao;


    public ShortsEntryViewLoader(ShortsEntryDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }


    // The query is released here rather than after each call.
    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override
    public final Object call() throws Exception {
        // The false argument asks DBUtil to return the cursor without copying it.
        Cursor cursor = DBUtil.query(this.dao.get__RoomDatabase(), this.query, false);
        try {
            // If any of these columns is missing from the result, getColumnIndexOrThrow throws,
            // and the finally block still closes the cursor.
            int entryListIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entryListId");
            int entryFeedIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entryFeedId");
            int entryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entryId");
            int shortsEntryEntryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shortsEntryEntryId");
            int shortsIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shortsId");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int playbackUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playbackUrl");
            int coverUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coverUrl");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int viewCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "viewCount");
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
            ShortsEntryView entityWithDetails = null;
            // Only the first row is read; any further rows are ignored.
            if (cursor.moveToFirst()) {
                // The entry is built from the list id and the nullable feed id, and its own id is
                // then set separately from the entryId column.
                Entry entry = new Entry(cursor.getLong(entryListIdIndex), cursor.isNull(entryFeedIdIndex) ? null : cursor.getString(entryFeedIdIndex));
                entry.setEntryId(cursor.getLong(entryIdIndex));
                // The shorts entity uses its own shortsEntryEntryId column, which is separate from
                // the entryId read above for the Entry.
                long entryId = cursor.getLong(shortsEntryEntryIdIndex);
                String shortsId = cursor.isNull(shortsIdIndex) ? null : cursor.getString(shortsIdIndex);
                String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                String playbackUrl = cursor.isNull(playbackUrlIndex) ? null : cursor.getString(playbackUrlIndex);
                String coverUrl = cursor.isNull(coverUrlIndex) ? null : cursor.getString(coverUrlIndex);
                // The timestamp and view count are read as longs with no null check.
                long createdAt = cursor.getLong(createdAtIndex);
                long viewCount = cursor.getLong(viewCountIndex);
                ReservationEntryEntity reservationEntryEntity = null;
                // The reservation is only built when at least one of its columns holds a value
                if (!((cursor.isNull(reservationIdIndex) && cursor.isNull(hasContentIndex) && cursor.isNull(contentIdIndex) && cursor.isNull(contentTypeIndex) && cursor.isNull(scheduledAtIndex) && cursor.isNull(formattedScheduledTimeIndex) && cursor.isNull(formattedScheduledDayIndex))) ){
                    // Inside, each text column maps NULL to null, hasContent becomes true for any
                    // nonzero value, and scheduledAt is read as a long. For example, a row with
                    // only scheduledAt set still produces a reservation whose id and text fields
                    // are null.
                    reservationEntryEntity = new ReservationEntryEntity(
                            cursor.isNull(reservationIdIndex)
                                    ? null
                                    : cursor.getString(reservationIdIndex), cursor.getInt(hasContentIndex) != 0, cursor.isNull(contentIdIndex)
                            ? null
                            : cursor.getString(contentIdIndex), cursor.isNull(contentTypeIndex)
                            ? null
                            : cursor.getString(contentTypeIndex), cursor.getLong(scheduledAtIndex), cursor.isNull(formattedScheduledTimeIndex)
                            ? null
                            : cursor.getString(formattedScheduledTimeIndex), cursor.isNull(formattedScheduledDayIndex) ? null : cursor.getString(formattedScheduledDayIndex));
                }

                // The reservation built above, or null, is attached here, so callers must handle a
                // shorts entry that has no reservation.
                ShortsEntryEntity shortsEntryEntity = new ShortsEntryEntity(entryId, shortsId,
                        description, playbackUrl, coverUrl, createdAt, viewCount, reservationEntryEntity);

                // The user part is always built, even when all of its columns are NULL. Booleans
                // come from nonzero integers, and the seller grade stays a nullable Integer.
                UserEntryEntity userEntryEntity = new UserEntryEntity(cursor.getLong(userEntryEntryIdIndex), cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex), cursor.isNull(userTagIndex) ? null : cursor.getString(userTagIndex), cursor.isNull(userNameIndex) ? null : cursor.getString(userNameIndex), cursor.isNull(profileUrlIndex) ? null : cursor.getString(profileUrlIndex), cursor.getInt(isLiveIndex) != 0, cursor.getInt(isNewbieIndex) != 0, cursor.getInt(followerCountIndex), cursor.getInt(isMonthlySellerIndex) != 0, cursor.isNull(categoryNameIndex) ? null : cursor.getString(categoryNameIndex), cursor.isNull(sellerGradeIndex) ? null : Integer.valueOf(cursor.getInt(sellerGradeIndex)), cursor.isNull(introduceTextIndex) ? null : cursor.getString(introduceTextIndex), cursor.getInt(isFollowedIndex) != 0);
                // Unlike the user, the product is built only when at least one of its six columns
                // is non-NULL; if all six are NULL, the view gets no product.
                if (!cursor.isNull(productEntryEntryIdIndex) || !cursor.isNull(productIdIndex) || !cursor.isNull(nameIndex) || !cursor.isNull(imageUrlIndex) || !cursor.isNull(priceIndex) || !cursor.isNull(discountRateIndex)) {
                    // The product's string columns map NULL to null and its entry id is read as a
                    // long. The finished view is returned at once.
                    entityWithDetails = new ShortsEntryView(entry, shortsEntryEntity, userEntryEntity, new ProductEntryEntity(cursor.getLong(productEntryEntryIdIndex), cursor.isNull(productIdIndex) ? null : cursor.getString(productIdIndex), cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex), cursor.isNull(priceIndex) ? null : cursor.getString(priceIndex), cursor.isNull(discountRateIndex) ? null : cursor.getString(discountRateIndex)));
                    return entityWithDetails;
                }
                // All product columns were NULL, so the view is built with a null product.
                entityWithDetails = new ShortsEntryView(entry, shortsEntryEntity,userEntryEntity,null);

            }
            // This is still null when the cursor had no first row.
            return entityWithDetails;
        } finally {
            // Only the cursor is closed here; the query stays held for later calls.
            cursor.close();
        }
    }
}
