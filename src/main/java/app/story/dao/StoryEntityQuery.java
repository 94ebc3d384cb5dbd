/*
 * Runs one Room query against the database of a StoryDaoImpl and turns its result into a single
 * StoryEntity, or null when no row comes back. The call method opens the cursor, hands it to the
 * static readAll, keeps only the first entity, and then closes the cursor and releases the query.
 * readAll resolves every column index once, then builds per row a user, an optional product, an
 * optional reservation and the entity itself. The dao supplies both the database and the converter
 * that turns the JSON text columns into lists.
 */
package app.story.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import co.dalleno.story.data.source.local.database.model.StoryEntity;
import co.dalleno.story.data.source.local.database.model.StoryProductAttribute;
import co.dalleno.story.data.source.local.database.model.StoryReservationAttribute;
import co.dalleno.story.data.source.local.database.model.StoryUserAttribute;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import json.StringListConverter;

/**
 * Reads at most one StoryEntity row and releases the query afterwards; the static readers are
 * shared by the other StoryEntity queries of StoryDaoImpl.
 */
public final class StoryEntityQuery implements Callable<StoryEntity> {
    /**
     * Source of the database handle used by call and of the converter that readAll reads the list
     * columns with.
     */
    public final StoryDaoImpl dao;
    /**
     * Released in the finally block of call, whether the read succeeds or throws.
     */
    public final RoomSQLiteQuery query;

    public StoryEntityQuery(StoryDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final StoryEntity call() {
        // false means the cursor is used as the database returns it, with no copy made first. null
        // means no cancellation signal is given.
        Cursor cursor = DBUtil.query(this.dao.__db, this.query, false, null);
        try {
            List<StoryEntity> list = readAll(this.dao, cursor);
            // Only the first row is kept: with three matching rows, the first row's entity is
            // returned. With none, the result is null.
            return list.isEmpty() ? null : list.get(0);
        } finally {
            // The cursor is closed before the query is released. Both steps also run when readAll
            // throws, such as on a missing column.
            cursor.close();
            this.query.release();
        }
    }

    /**
     * Reads every row of a StoryEntity (or StoryEntryView) cursor. The embedded product and
     * reservation are null when all of their columns are NULL, as Room reads embedded objects.
     */
    static List<StoryEntity> readAll(StoryDaoImpl dao, Cursor cursor) {
        // The same converter instance reads imageUrls, productIdList and tags for every row.
        StringListConverter converter = dao.converter;
        // Every index is looked up once, before the loop. getColumnIndexOrThrow throws when the
        // cursor lacks the column, so a query must select all thirty of these names.
        int entryId = CursorUtil.getColumnIndexOrThrow(cursor, "storyEntityEntryId");
        int storyId = CursorUtil.getColumnIndexOrThrow(cursor, "storyId");
        int imageUrls = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrls");
        int productIdList = CursorUtil.getColumnIndexOrThrow(cursor, "productIdList");
        int likeCount = CursorUtil.getColumnIndexOrThrow(cursor, "likeCount");
        int commentCount = CursorUtil.getColumnIndexOrThrow(cursor, "commentCount");
        int isLike = CursorUtil.getColumnIndexOrThrow(cursor, "isLike");
        int description = CursorUtil.getColumnIndexOrThrow(cursor, "description");
        int publishType = CursorUtil.getColumnIndexOrThrow(cursor, "publishType");
        int isAllowComment = CursorUtil.getColumnIndexOrThrow(cursor, "isAllowComment");
        int createdAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
        int tags = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
        int userId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
        int userName = CursorUtil.getColumnIndexOrThrow(cursor, "userName");
        int profileUrl = CursorUtil.getColumnIndexOrThrow(cursor, "profileUrl");
        int sellerGrade = CursorUtil.getColumnIndexOrThrow(cursor, "sellerGrade");
        int isFollow = CursorUtil.getColumnIndexOrThrow(cursor, "isFollow");
        int isLive = CursorUtil.getColumnIndexOrThrow(cursor, "isLive");
        int productId = CursorUtil.getColumnIndexOrThrow(cursor, "productId");
        int productName = CursorUtil.getColumnIndexOrThrow(cursor, "productName");
        int imageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
        int price = CursorUtil.getColumnIndexOrThrow(cursor, "price");
        int discountRate = CursorUtil.getColumnIndexOrThrow(cursor, "discountRate");
        int reservationId = CursorUtil.getColumnIndexOrThrow(cursor, "reservationId");
        int hasContent = CursorUtil.getColumnIndexOrThrow(cursor, "hasContent");
        int contentId = CursorUtil.getColumnIndexOrThrow(cursor, "contentId");
        int contentType = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
        int scheduledAt = CursorUtil.getColumnIndexOrThrow(cursor, "scheduledAt");
        int formattedScheduledTime = CursorUtil.getColumnIndexOrThrow(cursor, "formattedScheduledTime");
        int formattedScheduledDay = CursorUtil.getColumnIndexOrThrow(cursor, "formattedScheduledDay");
        // Sized from the row count, so no regrowth is needed while rows are added.
        List<StoryEntity> list = new ArrayList<>(cursor.getCount());
        // moveToNext starts from before the first row, so the cursor must still be in that
        // position when it is passed in, as a freshly queried one is.
        while (cursor.moveToNext()) {
            // A user is built for every row. profileUrl and sellerGrade are checked for NULL, and
            // the flags are stored as integers where any nonzero value reads as true, so 2 gives
            // true and 0 gives false.
            StoryUserAttribute user = new StoryUserAttribute(
                    cursor.getString(userId),
                    cursor.getString(userName),
                    cursor.isNull(profileUrl) ? null : cursor.getString(profileUrl),
                    cursor.isNull(sellerGrade) ? null : cursor.getInt(sellerGrade),
                    cursor.getInt(isFollow) != 0,
                    cursor.getInt(isLive) != 0);
            StoryProductAttribute product = null;
            // A product is built as soon as any of its five columns holds a value. A row with only
            // price set still yields a product, with its other fields read from NULL columns.
            if (!(cursor.isNull(productId) && cursor.isNull(productName) && cursor.isNull(imageUrl)
                    && cursor.isNull(price) && cursor.isNull(discountRate))) {
                product = new StoryProductAttribute(
                        cursor.getString(productId),
                        cursor.getString(productName),
                        cursor.isNull(imageUrl) ? null : cursor.getString(imageUrl),
                        cursor.getString(price),
                        cursor.getString(discountRate));
            }
            StoryReservationAttribute reservation = null;
            // Follows the same rule as the product, over seven columns: the reservation stays null
            // only when every one of them is NULL.
            if (!(cursor.isNull(reservationId) && cursor.isNull(hasContent) && cursor.isNull(contentId)
                    && cursor.isNull(contentType) && cursor.isNull(scheduledAt)
                    && cursor.isNull(formattedScheduledTime) && cursor.isNull(formattedScheduledDay))) {
                reservation = new StoryReservationAttribute(
                        cursor.getString(reservationId),
                        cursor.getInt(hasContent) != 0,
                        cursor.isNull(contentId) ? null : cursor.getString(contentId),
                        cursor.isNull(contentType) ? null : cursor.getString(contentType),
                        cursor.getLong(scheduledAt),
                        cursor.getString(formattedScheduledTime),
                        cursor.getString(formattedScheduledDay));
            }
            // The three list columns reach fromJson2 as null when they are NULL in the row, and as
            // their stored text otherwise.
            list.add(new StoryEntity(
                    cursor.getLong(entryId),
                    cursor.getString(storyId),
                    user,
                    converter.fromJson2(cursor.isNull(imageUrls) ? null : cursor.getString(imageUrls)),
                    product,
                    converter.fromJson2(cursor.isNull(productIdList) ? null : cursor.getString(productIdList)),
                    cursor.getInt(likeCount),
                    cursor.getInt(commentCount),
                    cursor.getInt(isLike) != 0,
                    cursor.getString(description),
                    cursor.getString(publishType),
                    cursor.getInt(isAllowComment) != 0,
                    cursor.getLong(createdAt),
                    converter.fromJson2(cursor.isNull(tags) ? null : cursor.getString(tags)),
                    reservation));
        }
        // Entities appear in cursor order, and the list is empty when the cursor has no rows.
        return list;
    }
}
