/*
 * Loads entry-list user views and their related content views in one database transaction,
 * returning one combined object per cursor row. The cursor is walked twice: first to collect
 * distinct entry ids into a sparse array of empty lists, then, after the owning DAO has been
 * handed that array, to build each row's view and attach the list for its entry id. The cursor and
 * the transaction are both closed on success and on failure, while the pooled query stays bound
 * until finalize.
 */
package app.data.dao;

import android.database.Cursor;

import app.cache.convert.AttributeConverters;

import co.dalleno.common.type.UserType;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import show.grip.data.database.entities.BlockingEntity;
import show.grip.data.database.entities.Entry;
import show.grip.data.database.entities.FollowingEntity;
import show.grip.data.database.entities.UserEntryEntity;
import show.grip.data.database.model.UserEntryViewWithRelation;
import show.grip.data.database.views.ContentAndUserEntryView;
import show.grip.data.database.views.UserEntryView;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class EntryViewWithRelationCallable implements Callable {
    /**
     * Supplies the database, the converters and the relation loader that call uses.
     */
    public final EntryListDaoImpl repository;
    public final RoomSQLiteQuery statement;

    public EntryViewWithRelationCallable(EntryListDaoImpl entryListDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.repository = entryListDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        final EntryListDaoImpl entryListDaoImpl = this.repository;
        final RoomDatabase roomDatabase = entryListDaoImpl.database;
        final AttributeConverters attributeConverters = entryListDaoImpl.converters;
        // The transaction covers the main query and the relation load, so both read the same
        // database state.
        roomDatabase.beginTransaction();
        ArrayList entries;
        try {
            Cursor cursor = DBUtil.query(roomDatabase, this.statement, true);
            try {
                int entryListIdIndex = CursorUtil.getColumnIndex(cursor, "entryListId");
                int entryIdIndex = CursorUtil.getColumnIndex(cursor, "entryId");
                int userEntryEntryIdIndex = CursorUtil.getColumnIndex(cursor, "userEntryEntryId");
                int userIdIndex = CursorUtil.getColumnIndex(cursor, "userId");
                int userTagIndex = CursorUtil.getColumnIndex(cursor, "userTag");
                int userNameIndex = CursorUtil.getColumnIndex(cursor, "userName");
                int profileUrlIndex = CursorUtil.getColumnIndex(cursor, "profileUrl");
                int liveIndex = CursorUtil.getColumnIndex(cursor, "live");
                int newMarkIndex = CursorUtil.getColumnIndex(cursor, "newMark");
                int userTypeIndex = CursorUtil.getColumnIndex(cursor, "userType");
                int monthlySellerIndex = CursorUtil.getColumnIndex(cursor, "monthlySeller");
                int categoryNameIndex = CursorUtil.getColumnIndex(cursor, "categoryName");
                int sellerGradeTypeIndex = CursorUtil.getColumnIndex(cursor, "sellerGradeType");
                int followingUserIdIndex = CursorUtil.getColumnIndex(cursor, "followingUserId");
                int livePushIndex = CursorUtil.getColumnIndex(cursor, "livePush");
                int blockingUserIdIndex = CursorUtil.getColumnIndex(cursor, "blockingUserId");
                // Keyed by entryId, so rows that share an id share one list: entry ids 5, 5 and 7
                // give two keys, and both rows with id 5 get the same list object.
                final LongSparseArray<ArrayList<ContentAndUserEntryView>> relations = new LongSparseArray<>();
                while (cursor.moveToNext()) {
                    long entryId = cursor.getLong(entryIdIndex);
                    // Only the first row with a given entryId creates a list; later duplicates
                    // leave it unchanged.
                    if (relations.get(entryId) == null) {
                        relations.put(entryId, new ArrayList<>());
                    }
                }
                // Rewinds to before the first row so that the second loop's first moveToNext lands
                // on row 0 again.
                cursor.moveToPosition(-1);
                // Called after every key is present and before the second pass reads lists back
                // out of the same array.
                entryListDaoImpl.loadContentAndUserEntries2(relations);
                entries = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    long entryListId = cursor.getLong(entryListIdIndex);
                    Entry entry = new Entry(entryListId);
                    entry.setEntryId(cursor.getLong(entryIdIndex));
                    long userEntryEntryId = cursor.getLong(userEntryEntryIdIndex);
                    String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                    String userTag = cursor.isNull(userTagIndex) ? null : cursor.getString(userTagIndex);
                    String userName = cursor.isNull(userNameIndex) ? null : cursor.getString(userNameIndex);
                    String profileUrl = cursor.isNull(profileUrlIndex) ? null : cursor.getString(profileUrlIndex);
                    boolean live = cursor.getInt(liveIndex) != 0;
                    boolean newMark = cursor.getInt(newMarkIndex) != 0;
                    Integer userTypeValue = cursor.isNull(userTypeIndex) ? null : Integer.valueOf(cursor.getInt(userTypeIndex));
                    attributeConverters.getClass();
                    UserType userType = AttributeConverters.toUserType(userTypeValue);
                    // A null user type aborts the whole load; the catch blocks below close the
                    // cursor and end the transaction without marking it successful.
                    if (userType != null) {
                        boolean monthlySeller = cursor.getInt(monthlySellerIndex) != 0;
                        String categoryName = cursor.isNull(categoryNameIndex) ? null : cursor.getString(categoryNameIndex);
                        Integer sellerGradeValue = cursor.isNull(sellerGradeTypeIndex) ? null : Integer.valueOf(cursor.getInt(sellerGradeTypeIndex));
                        UserEntryEntity userEntryEntity = new UserEntryEntity(userEntryEntryId, userId, userTag, userName, profileUrl, live, newMark, userType, monthlySeller, categoryName, AttributeConverters.toSellerGradeType(sellerGradeValue));
                        // As in the list callable, following is null only when both of its columns
                        // are null.
                        FollowingEntity followingEntity = (cursor.isNull(followingUserIdIndex) && cursor.isNull(livePushIndex)) ? null : new FollowingEntity(cursor.isNull(followingUserIdIndex) ? null : cursor.getString(followingUserIdIndex), cursor.getInt(livePushIndex) != 0);
                        BlockingEntity blockingEntity = cursor.isNull(blockingUserIdIndex) ? null : new BlockingEntity(cursor.getString(blockingUserIdIndex));
                        UserEntryView userEntryView = new UserEntryView(entry, userEntryEntity, followingEntity, blockingEntity);
                        // The fallback empty list covers an id with no key in the array, so the
                        // combined view never gets a null relation list.
                        ArrayList<ContentAndUserEntryView> related = relations.get(cursor.getLong(entryIdIndex));
                        if (related == null) {
                            related = new ArrayList<>();
                        }
                        entries.add(new UserEntryViewWithRelation(userEntryView, related));
                    } else {
                        throw new IllegalStateException("Expected non-null co.dalleno.common.type.UserType, but it was null.");
                    }
                }
                // Marked successful only after every row is built, so a throw before this point
                // ends the transaction without it.
                roomDatabase.setTransactionSuccessful();
            } catch (Throwable error) {
                cursor.close();
                throw error;
            }
            cursor.close();
        } catch (Throwable failure) {
            roomDatabase.endTransaction();
            throw failure;
        }
        // Reached only when nothing was thrown, after the successful flag has been set above.
        roomDatabase.endTransaction();
        return entries;
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }
}
