/*
 * Persists and reads feed entry rows through Room. insertFeedEntry passes one entity to an
 * upsertion adapter inside an explicit transaction; the adapter pairs an insertion adapter with
 * FeedEntryUpdateAdapter. getFeedEntryById runs a pooled SELECT on feedId, resolves each column
 * index by name, and builds a FeedEntryEntity from the first row, or returns null when nothing
 * matches. The typeConverter field is shared state: the update adapter reaches it through the DAO
 * reference it is given.
 */
package app.feed.dao;

import android.database.Cursor;

import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import co.dalleno.feed.data.source.local.database.FeedDatabase;
import co.dalleno.feed.data.source.local.model.entity.FeedEntryEntity;

import converter.ListConverter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.domain.entry.Category;

import java.util.TreeMap;

public final class FeedEntryDaoImpl2 implements FeedEntryEntityDao {
    public final RoomDatabase database;
    public final ListConverter typeConverter;
    public final EntityUpsertionAdapter<FeedEntryEntity> feedEntryEntityUpsertionAdapter;

    /**
     * Both adapters receive this DAO. The update adapter's bind code reads typeConverter through
     * it, and only when a statement is bound, which is after construction has finished.
     */
    public FeedEntryDaoImpl2(FeedDatabase database) {
        this.typeConverter = new ListConverter();
        this.database = database;
        // Room's upsert tries the INSERT first. When that fails on a unique-key conflict, it runs
        // the UPDATE from FeedEntryUpdateAdapter for the same entity.
        this.feedEntryEntityUpsertionAdapter = new EntityUpsertionAdapter<>(new FeedEntryEntityInsertionAdapter(this, database), new FeedEntryUpdateAdapter(this, database));
    }

    @Override
    public final void insertFeedEntry(FeedEntryEntity feedEntryEntity) {
        // Room's guard that this blocking call is not made from inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.feedEntryEntityUpsertionAdapter.upsert(feedEntryEntity);
            // Marking success before endTransaction is what commits. If upsert throws, this line
            // is skipped and endTransaction in the finally block rolls the write back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final FeedEntryEntity getFeedEntryById(String feedId) {
        Category viewType;
        TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        // Taken from Room's shared pool with one bind slot. It must be released in the finally
        // block, or the pooled object is never returned.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM FeedEntryEntity WHERE feedId =?", 1);
        // A null id binds SQL NULL. Since feedId = NULL is never true, the method then returns
        // null.
        if (feedId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, feedId);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false);
        try {
            // Indices are resolved by name before any row is read, so a column missing from the
            // table throws even when no row matches.
            int entryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "feedEntryEntryId");
            int viewIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "viewId");
            int viewTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "viewType");
            int feedIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "feedId");
            int emptyTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "emptyText");
            int gameTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gameType");
            int accUserCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "accUserCount");
            int welcomeMessageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "welcomeMessage");
            int isRecommendIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isRecommend");
            int schemeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scheme");
            int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
            int typeSeqIndex = CursorUtil.getColumnIndexOrThrow(cursor, "typeSeq");
            int selectedTagSeqIndex = CursorUtil.getColumnIndexOrThrow(cursor, "selectedTagSeq");
            int selectedViewModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "selectedViewMode");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int moreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "more");
            FeedEntryEntity feedEntryEntity = null;
            // Only the first row is read. Further rows with the same feedId are ignored, and an
            // empty result leaves the entity null.
            if (cursor.moveToFirst()) {
                long entryId = cursor.getLong(entryIdIndex);
                String viewId = cursor.isNull(viewIdIndex) ? null : cursor.getString(viewIdIndex);
                // Read as a boxed Integer so that a NULL column reaches the converter as null
                // rather than as 0.
                Integer viewTypeValue = cursor.isNull(viewTypeIndex) ? null : Integer.valueOf(cursor.getInt(viewTypeIndex));
                // null check on the converter
                this.typeConverter.getClass();
                // A stored view type must map to a non-null ViewType; a NULL value makes the whole
                // read fail instead of returning a partial entity (an unknown code reads as UNKNOWN).
                viewType = ListConverter.toViewType(viewTypeValue);
                if (viewType != null) {
                    String entryFeedId = cursor.isNull(feedIdIndex) ? null : cursor.getString(feedIdIndex);
                    String emptyText = cursor.isNull(emptyTextIndex) ? null : cursor.getString(emptyTextIndex);
                    String gameType = cursor.isNull(gameTypeIndex) ? null : cursor.getString(gameTypeIndex);
                    int accUserCount = cursor.getInt(accUserCountIndex);
                    String welcomeMessage = cursor.isNull(welcomeMessageIndex) ? null : cursor.getString(welcomeMessageIndex);
                    // Booleans are stored as integers and any nonzero value reads as true. This
                    // matches the 1 or 0 written by FeedEntryUpdateAdapter, so a stored 1 gives
                    // true.
                    boolean isRecommend = cursor.getInt(isRecommendIndex) != 0;
                    // Arguments are positional and must follow the entity constructor's order,
                    // which is also the column order of the UPDATE statement in
                    // FeedEntryUpdateAdapter.
                    feedEntryEntity = new FeedEntryEntity(entryId, viewId, viewType, entryFeedId, emptyText, gameType, accUserCount, welcomeMessage, isRecommend, cursor.isNull(schemeIndex) ? null : cursor.getString(schemeIndex), cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex), cursor.getLong(typeSeqIndex), cursor.getLong(selectedTagSeqIndex), cursor.isNull(selectedViewModeIndex) ? null : cursor.getString(selectedViewModeIndex), cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex), cursor.getInt(moreIndex) != 0);
                } else {
                    // Thrown inside the try, so the finally block still closes the cursor and
                    // releases the query.
                    throw new IllegalStateException("Expected non-null co.dalleno.feed.data.source.remote.model.FeedEntryType, but it was null.");
                }
            }
            return feedEntryEntity;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
