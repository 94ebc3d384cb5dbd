/*
 * Runs a prepared Room query and turns its first row into one ContentEntryView that joins an Entry
 * with its content, user, product and label parts. call() queries the DAO's database with the
 * stored statement, looks up every column position by name, reads the first row, and closes the
 * cursor however it ends. The statement is not released by call(), so the same loader can be run
 * again; its release waits until finalize().
 */
package app.feed.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import co.dalleno.feed.data.source.local.model.entity.ContentEntryEntity;
import co.dalleno.feed.data.source.local.model.entity.Entry;
import co.dalleno.feed.data.source.local.model.entity.LabelEntryEntity;
import co.dalleno.feed.data.source.local.model.entity.ProductEntryEntity;
import co.dalleno.feed.data.source.local.model.entity.UserEntryEntity;
import co.dalleno.feed.data.source.local.model.view.ContentEntryView;

import java.util.concurrent.Callable;

/**
 * Implemented as a raw Callable, so whoever runs it receives a plain Object that is either a
 * ContentEntryView or null.
 */
public final class ContentEntryLoader implements Callable {
    /**
     * Supplies the database through its database field; nothing else on the DAO is used here.
     */
    public final ContentEntryRoomDao dao;
    /**
     * Holds the SQL and its bound arguments; it stays owned by this loader until finalize()
     * releases it.
     */
    public final RoomSQLiteQuery statement;

    public ContentEntryLoader(ContentEntryRoomDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * Each call opens a new cursor, so repeated calls re-read the current database state.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        // The false argument is DBUtil's maybeCopy flag, so rows are read straight from the
        // returned cursor rather than copied first.
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false);
        try {
            // Each lookup throws IllegalArgumentException if the query's projection lacks that
            // column name, which aborts the load before any row is read; the finally block still
            // closes the cursor.
            int indexOfEntryListId = CursorUtil.getColumnIndexOrThrow(cursor, "entryListId");
            int indexOfEntryFeedId = CursorUtil.getColumnIndexOrThrow(cursor, "entryFeedId");
            int indexOfEntryId = CursorUtil.getColumnIndexOrThrow(cursor, "entryId");
            int indexOfContentEntryEntryId = CursorUtil.getColumnIndexOrThrow(cursor, "contentEntryEntryId");
            int indexOfContentId = CursorUtil.getColumnIndexOrThrow(cursor, "contentId");
            int indexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int indexOfContentType = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
            int indexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(cursor, "coverUrl");
            int indexOfDuration = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int indexOfHighlightDuration = CursorUtil.getColumnIndexOrThrow(cursor, "highlightDuration");
            int indexOfIsHighlight = CursorUtil.getColumnIndexOrThrow(cursor, "isHighlight");
            int indexOfIsNewMark = CursorUtil.getColumnIndexOrThrow(cursor, "isNewMark");
            int indexOfDateStr = CursorUtil.getColumnIndexOrThrow(cursor, "dateStr");
            int indexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int indexOfEventType = CursorUtil.getColumnIndexOrThrow(cursor, "eventType");
            int indexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(cursor, "videoUrl");
            int indexOfViewCount = CursorUtil.getColumnIndexOrThrow(cursor, "viewCount");
            int indexOfLikeCount = CursorUtil.getColumnIndexOrThrow(cursor, "likeCount");
            int indexOfProductCount = CursorUtil.getColumnIndexOrThrow(cursor, "productCount");
            int indexOfUserEntryEntryId = CursorUtil.getColumnIndexOrThrow(cursor, "userEntryEntryId");
            int indexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int indexOfUserTag = CursorUtil.getColumnIndexOrThrow(cursor, "userTag");
            int indexOfUserName = CursorUtil.getColumnIndexOrThrow(cursor, "userName");
            int indexOfProfileUrl = CursorUtil.getColumnIndexOrThrow(cursor, "profileUrl");
            int indexOfIsLive = CursorUtil.getColumnIndexOrThrow(cursor, "isLive");
            int indexOfIsNewbie = CursorUtil.getColumnIndexOrThrow(cursor, "isNewbie");
            int indexOfFollowerCount = CursorUtil.getColumnIndexOrThrow(cursor, "followerCount");
            int indexOfIsMonthlySeller = CursorUtil.getColumnIndexOrThrow(cursor, "isMonthlySeller");
            int indexOfCategoryName = CursorUtil.getColumnIndexOrThrow(cursor, "categoryName");
            int indexOfSellerGrade = CursorUtil.getColumnIndexOrThrow(cursor, "sellerGrade");
            int indexOfIntroduceText = CursorUtil.getColumnIndexOrThrow(cursor, "introduceText");
            int indexOfIsFollowed = CursorUtil.getColumnIndexOrThrow(cursor, "isFollowed");
            int indexOfProductEntryEntryId = CursorUtil.getColumnIndexOrThrow(cursor, "productEntryEntryId");
            int indexOfProductId = CursorUtil.getColumnIndexOrThrow(cursor, "productId");
            int indexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int indexOfImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
            int indexOfPrice = CursorUtil.getColumnIndexOrThrow(cursor, "price");
            int indexOfDiscountRate = CursorUtil.getColumnIndexOrThrow(cursor, "discountRate");
            int indexOfLabelEntryEntryId = CursorUtil.getColumnIndexOrThrow(cursor, "labelEntryEntryId");
            int indexOfLabelBgColor1 = CursorUtil.getColumnIndexOrThrow(cursor, "labelBgColor1");
            int indexOfLabelBgColor2 = CursorUtil.getColumnIndexOrThrow(cursor, "labelBgColor2");
            int indexOfLabelImage = CursorUtil.getColumnIndexOrThrow(cursor, "labelImage");
            int indexOfLabelText = CursorUtil.getColumnIndexOrThrow(cursor, "labelText");
            int indexOfLabelTextColor = CursorUtil.getColumnIndexOrThrow(cursor, "labelTextColor");
            // Stays null when the query matches no row, and null is then what call() returns.
            ContentEntryView contentEntryViewResult = null;
            // Only the first row is used; any further rows are ignored.
            if (cursor.moveToFirst()) {
                long entryListId = cursor.getLong(indexOfEntryListId);
                String entryFeedId = cursor.isNull(indexOfEntryFeedId) ? null : cursor.getString(indexOfEntryFeedId);
                // The constructor takes only the list id and feed id; entryId is set afterwards.
                Entry entry = new Entry(entryListId, entryFeedId);
                entry.setEntryId(cursor.getLong(indexOfEntryId));
                long contentEntryEntryId = cursor.getLong(indexOfContentEntryEntryId);
                String contentId = cursor.isNull(indexOfContentId) ? null : cursor.getString(indexOfContentId);
                String title = cursor.isNull(indexOfTitle) ? null : cursor.getString(indexOfTitle);
                int contentType = cursor.getInt(indexOfContentType);
                String coverUrl = cursor.isNull(indexOfCoverUrl) ? null : cursor.getString(indexOfCoverUrl);
                long duration = cursor.getLong(indexOfDuration);
                long highlightDuration = cursor.getLong(indexOfHighlightDuration);
                // Booleans are stored as integers; any nonzero value reads as true, so 1 and 2
                // both give true and only 0 gives false.
                boolean isHighlight = cursor.getInt(indexOfIsHighlight) != 0;
                boolean isNewMark = cursor.getInt(indexOfIsNewMark) != 0;
                String dateStr = cursor.isNull(indexOfDateStr) ? null : cursor.getString(indexOfDateStr);
                // Read as long so timestamps and durations beyond the int range keep their value.
                long createdAt = cursor.getLong(indexOfCreatedAt);
                int eventType = cursor.getInt(indexOfEventType);
                String videoUrl = cursor.isNull(indexOfVideoUrl) ? null : cursor.getString(indexOfVideoUrl);
                int viewCount = cursor.getInt(indexOfViewCount);
                int likeCount = cursor.getInt(indexOfLikeCount);
                int productCount = cursor.getInt(indexOfProductCount);
                // Argument order must match ContentEntryEntity's constructor; swapping two
                // adjacent long or String arguments would still compile but put values in the
                // wrong fields.
                ContentEntryEntity contentEntryEntity = new ContentEntryEntity(contentEntryEntryId, contentId, title, contentType, coverUrl, duration, highlightDuration, isHighlight, isNewMark, dateStr, createdAt, eventType, videoUrl, viewCount, likeCount, productCount);
                long userEntryEntryId = cursor.getLong(indexOfUserEntryEntryId);
                String userId = cursor.isNull(indexOfUserId) ? null : cursor.getString(indexOfUserId);
                String userTag = cursor.isNull(indexOfUserTag) ? null : cursor.getString(indexOfUserTag);
                String userName = cursor.isNull(indexOfUserName) ? null : cursor.getString(indexOfUserName);
                String profileUrl = cursor.isNull(indexOfProfileUrl) ? null : cursor.getString(indexOfProfileUrl);
                boolean isLive = cursor.getInt(indexOfIsLive) != 0;
                boolean isNewbie = cursor.getInt(indexOfIsNewbie) != 0;
                int followerCount = cursor.getInt(indexOfFollowerCount);
                boolean isMonthlySeller = cursor.getInt(indexOfIsMonthlySeller) != 0;
                String categoryName = cursor.isNull(indexOfCategoryName) ? null : cursor.getString(indexOfCategoryName);
                // Boxed so that a NULL grade stays null instead of becoming 0, which could not be
                // told apart from a stored grade of 0.
                Integer sellerGrade = cursor.isNull(indexOfSellerGrade) ? null : Integer.valueOf(cursor.getInt(indexOfSellerGrade));
                String introduceText = cursor.isNull(indexOfIntroduceText) ? null : cursor.getString(indexOfIntroduceText);
                boolean isFollowed = cursor.getInt(indexOfIsFollowed) != 0;
                // The user part is built for every row, unlike product and label, which may be
                // null.
                UserEntryEntity userEntryEntity = new UserEntryEntity(userEntryEntryId, userId, userTag, userName, profileUrl, isLive, isNewbie, followerCount, isMonthlySeller, categoryName, sellerGrade, introduceText, isFollowed);
                ProductEntryEntity productEntryEntity;
                // The product part is dropped only when all six of its columns are NULL; if any
                // one holds a value, for example a name with every other product column NULL, an
                // entity is still built with the missing text fields as null.
                if (cursor.isNull(indexOfProductEntryEntryId) && cursor.isNull(indexOfProductId) && cursor.isNull(indexOfName) && cursor.isNull(indexOfImageUrl) && cursor.isNull(indexOfPrice) && cursor.isNull(indexOfDiscountRate)) {
                    productEntryEntity = null;
                } else {
                    long productEntryEntryId = cursor.getLong(indexOfProductEntryEntryId);
                    String productId = cursor.isNull(indexOfProductId) ? null : cursor.getString(indexOfProductId);
                    productEntryEntity = new ProductEntryEntity(productEntryEntryId, productId, cursor.isNull(indexOfName) ? null : cursor.getString(indexOfName), cursor.isNull(indexOfImageUrl) ? null : cursor.getString(indexOfImageUrl), cursor.isNull(indexOfPrice) ? null : cursor.getString(indexOfPrice), cursor.isNull(indexOfDiscountRate) ? null : cursor.getString(indexOfDiscountRate));
                }
                LabelEntryEntity labelEntryEntity = null;
                // Same all-NULL rule as the product block, written with negated checks: one
                // non-NULL label column is enough to build a LabelEntryEntity.
                if (!cursor.isNull(indexOfLabelEntryEntryId) || !cursor.isNull(indexOfLabelBgColor1) || !cursor.isNull(indexOfLabelBgColor2) || !cursor.isNull(indexOfLabelImage) || !cursor.isNull(indexOfLabelText) || !cursor.isNull(indexOfLabelTextColor)) {
                    labelEntryEntity = new LabelEntryEntity(cursor.getLong(indexOfLabelEntryEntryId), cursor.isNull(indexOfLabelBgColor1) ? null : cursor.getString(indexOfLabelBgColor1), cursor.isNull(indexOfLabelBgColor2) ? null : cursor.getString(indexOfLabelBgColor2), cursor.isNull(indexOfLabelImage) ? null : cursor.getString(indexOfLabelImage), cursor.isNull(indexOfLabelText) ? null : cursor.getString(indexOfLabelText), cursor.isNull(indexOfLabelTextColor) ? null : cursor.getString(indexOfLabelTextColor));
                }
                // Product and label are passed as null when their columns were all NULL, so users
                // of the view must handle both cases.
                contentEntryViewResult = new ContentEntryView(entry, contentEntryEntity, userEntryEntity, productEntryEntity, labelEntryEntity);
            }
            return contentEntryViewResult;
        } finally {
            // Runs on return and on any exception from the column lookups or constructors, so the
            // cursor is closed on every path.
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // Returns the statement to RoomSQLiteQuery's shared pool only when the loader is
        // garbage-collected, since call() may need it again on a later run.
        this.statement.release();
    }
}
