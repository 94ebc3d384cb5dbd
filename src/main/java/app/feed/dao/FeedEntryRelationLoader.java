/*
 * Loads every feed entry row a prepared query returns, together with its related content, shorts,
 * story, category, user, ValnoLio and following-view-mode records, as a list of FeedEntryRelation.
 * The work runs in one database transaction, so the main query and the follow-up loads on
 * FeedEntryDaoImpl see one database state. The cursor is walked twice: first to collect entry ids
 * as keys of maps, then, after the DAO fills those maps, to build each FeedEntryView and attach
 * its related objects by entry id.
 */
package app.feed.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.domain.entry.Category;
import converter.ListConverter;

import co.dalleno.feed.data.source.local.model.entity.Entry;
import co.dalleno.feed.data.source.local.model.entity.FeedEntryEntity;
import co.dalleno.feed.data.source.local.model.relation.FeedEntryRelation;
import co.dalleno.feed.data.source.local.model.view.CategoryEntryView;
import co.dalleno.feed.data.source.local.model.view.ContentEntryView;
import co.dalleno.feed.data.source.local.model.view.FeedEntryView;
import co.dalleno.feed.data.source.local.model.view.FollowingViewModeEntryView;
import co.dalleno.feed.data.source.local.model.view.ValnoLioEntryView;
import co.dalleno.feed.data.source.local.model.view.ShortsEntryView;
import co.dalleno.feed.data.source.local.model.view.StoryEntryView;
import co.dalleno.feed.data.source.local.model.view.UserEntryView;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Returns a raw Object, here an ArrayList of FeedEntryRelation that is empty when the query
 * matches no rows.
 */
public final class FeedEntryRelationLoader implements Callable {
    /**
     * Provides the database and the nine relation loaders called between the two passes.
     */
    public final FeedEntryDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public FeedEntryRelationLoader(FeedEntryDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() throws Exception {
        FeedEntryDaoImpl feedEntryDaoImpl = this.dao;
        RoomDatabase database = feedEntryDaoImpl.get__db();
        // Begun before the main query and ended in the outer finally; success is marked only after
        // every row has been built.
        database.beginTransaction();
        try {
            // true is DBUtil's maybeCopy flag, letting it copy the result into memory, since the
            // cursor is walked twice with other queries run in between.
            Cursor cursor = DBUtil.query(database, this.statement, true);
            try {
                // Every lookup throws IllegalArgumentException if the projection lacks the column,
                // which ends the load before either pass and leaves the transaction unmarked as
                // successful.
                int indexOfEntryListId = CursorUtil.getColumnIndexOrThrow(cursor, "entryListId");
                int indexOfEntryFeedId = CursorUtil.getColumnIndexOrThrow(cursor, "entryFeedId");
                int indexOfEntryId = CursorUtil.getColumnIndexOrThrow(cursor, "entryId");
                int indexOfFeedEntryEntryId = CursorUtil.getColumnIndexOrThrow(cursor, "feedEntryEntryId");
                int indexOfViewId = CursorUtil.getColumnIndexOrThrow(cursor, "viewId");
                int indexOfViewType = CursorUtil.getColumnIndexOrThrow(cursor, "viewType");
                int indexOfFeedId = CursorUtil.getColumnIndexOrThrow(cursor, "feedId");
                int indexOfEmptyText = CursorUtil.getColumnIndexOrThrow(cursor, "emptyText");
                int indexOfGameType = CursorUtil.getColumnIndexOrThrow(cursor, "gameType");
                int indexOfAccUserCount = CursorUtil.getColumnIndexOrThrow(cursor, "accUserCount");
                int indexOfWelcomeMessage = CursorUtil.getColumnIndexOrThrow(cursor, "welcomeMessage");
                int indexOfIsRecommend = CursorUtil.getColumnIndexOrThrow(cursor, "isRecommend");
                int indexOfScheme = CursorUtil.getColumnIndexOrThrow(cursor, "scheme");
                int indexOfImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
                int indexOfTypeSeq = CursorUtil.getColumnIndexOrThrow(cursor, "typeSeq");
                int indexOfSelectedTagSeq = CursorUtil.getColumnIndexOrThrow(cursor, "selectedTagSeq");
                int indexOfSelectedViewMode = CursorUtil.getColumnIndexOrThrow(cursor, "selectedViewMode");
                int indexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                int indexOfMore = CursorUtil.getColumnIndexOrThrow(cursor, "more");
                // Single-valued maps start with a null value for each entry id; the DAO loaders
                // fill them by key, and any value still null later reaches FeedEntryRelation as
                // null.
                LongSparseArray<ContentEntryView> contentEntries = new LongSparseArray<>();
                LongSparseArray<ShortsEntryView> shortsEntries = new LongSparseArray<>();
                LongSparseArray<StoryEntryView> storyEntries = new LongSparseArray<>();
                // List-valued maps hold one list per distinct entry id, so two rows with the same
                // id share the same list object.
                LongSparseArray<ArrayList<CategoryEntryView>> categoryLists = new LongSparseArray<>();
                LongSparseArray<ArrayList<UserEntryView>> userLists = new LongSparseArray<>();
                LongSparseArray<ArrayList<ValnoLioEntryView>> valnoLioLists = new LongSparseArray<>();
                LongSparseArray<ArrayList<StoryEntryView>> storyLists = new LongSparseArray<>();
                LongSparseArray<ArrayList<ShortsEntryView>> shortsLists = new LongSparseArray<>();
                LongSparseArray<ArrayList<FollowingViewModeEntryView>> followingViewModeLists = new LongSparseArray<>();
                // First pass: collect the entry ids whose relations are loaded below
                while (cursor.moveToNext()) {
                    contentEntries.put(cursor.getLong(indexOfEntryId), null);
                    shortsEntries.put(cursor.getLong(indexOfEntryId), null);
                    storyEntries.put(cursor.getLong(indexOfEntryId), null);
                    // The null check keeps a repeated entry id from replacing the list made for
                    // its first row; the single-valued maps above just overwrite null with null.
                    if (categoryLists.get(cursor.getLong(indexOfEntryId)) == null) {
                        categoryLists.put(cursor.getLong(indexOfEntryId), new ArrayList<>());
                    }
                    if (userLists.get(cursor.getLong(indexOfEntryId)) == null) {
                        userLists.put(cursor.getLong(indexOfEntryId), new ArrayList<>());
                    }
                    if (valnoLioLists.get(cursor.getLong(indexOfEntryId)) == null) {
                        valnoLioLists.put(cursor.getLong(indexOfEntryId), new ArrayList<>());
                    }
                    if (storyLists.get(cursor.getLong(indexOfEntryId)) == null) {
                        storyLists.put(cursor.getLong(indexOfEntryId), new ArrayList<>());
                    }
                    if (shortsLists.get(cursor.getLong(indexOfEntryId)) == null) {
                        shortsLists.put(cursor.getLong(indexOfEntryId), new ArrayList<>());
                    }
                    if (followingViewModeLists.get(cursor.getLong(indexOfEntryId)) == null) {
                        followingViewModeLists.put(cursor.getLong(indexOfEntryId), new ArrayList<>());
                    }
                }
                // Rewinds to before the first row so the second loop's first moveToNext lands on
                // row 0; without it the second loop would see no rows and return an empty list.
                cursor.moveToPosition(-1);
                // These nine loads must run after the first pass has collected every id and before
                // the second pass reads the maps; each is handed a map keyed by entry id.
                feedEntryDaoImpl.loadContentEntryRelations(contentEntries);
                feedEntryDaoImpl.loadShortsEntryRelations(shortsEntries);
                feedEntryDaoImpl.loadStoryEntryRelations(storyEntries);
                feedEntryDaoImpl.loadCategoryEntryRelations(categoryLists);
                feedEntryDaoImpl.loadUserEntryRelations(userLists);
                feedEntryDaoImpl.loadValnoLioRelations(valnoLioLists);
                feedEntryDaoImpl.loadStoryEntryListRelations(storyLists);
                feedEntryDaoImpl.loadShortsEntryListRelations(shortsLists);
                feedEntryDaoImpl.loadFollowingViewModeRelations(followingViewModeLists);
                // Sized from the row count, since exactly one relation is added per row.
                ArrayList<FeedEntryRelation> relations = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    Entry entry = new Entry(cursor.getLong(indexOfEntryListId), cursor.isNull(indexOfEntryFeedId) ? null : cursor.getString(indexOfEntryFeedId));
                    // entryId is not a constructor argument, so it is set right after
                    // construction.
                    entry.setEntryId(cursor.getLong(indexOfEntryId));
                    // A NULL viewType column aborts the whole load with an exception (an unknown
                    // code reads as UNKNOWN), and the transaction is then ended without
                    // being marked successful.
                    Category viewType = ListConverter.toViewType(cursor.isNull(indexOfViewType) ? null : Integer.valueOf(cursor.getInt(indexOfViewType)));
                    if (viewType == null) {
                        throw new IllegalStateException("Expected non-null co.dalleno.feed.data.source.remote.model.FeedEntryType, but it was null.");
                    }
                    // Arguments follow FeedEntryEntity's constructor order; booleans read true for
                    // any nonzero integer, and every nullable text column is checked with isNull
                    // first.
                    FeedEntryEntity feedEntryEntity = new FeedEntryEntity(cursor.getLong(indexOfFeedEntryEntryId), cursor.isNull(indexOfViewId) ? null : cursor.getString(indexOfViewId), viewType, cursor.isNull(indexOfFeedId) ? null : cursor.getString(indexOfFeedId), cursor.isNull(indexOfEmptyText) ? null : cursor.getString(indexOfEmptyText), cursor.isNull(indexOfGameType) ? null : cursor.getString(indexOfGameType), cursor.getInt(indexOfAccUserCount), cursor.isNull(indexOfWelcomeMessage) ? null : cursor.getString(indexOfWelcomeMessage), cursor.getInt(indexOfIsRecommend) != 0, cursor.isNull(indexOfScheme) ? null : cursor.getString(indexOfScheme), cursor.isNull(indexOfImageUrl) ? null : cursor.getString(indexOfImageUrl), cursor.getLong(indexOfTypeSeq), cursor.getLong(indexOfSelectedTagSeq), cursor.isNull(indexOfSelectedViewMode) ? null : cursor.getString(indexOfSelectedViewMode), cursor.isNull(indexOfTitle) ? null : cursor.getString(indexOfTitle), cursor.getInt(indexOfMore) != 0);
                    FeedEntryView feedEntryView = new FeedEntryView(entry, feedEntryEntity);
                    // Related objects are matched to the row by its entryId, the same key used in
                    // the first pass, so rows sharing an id get the same related objects.
                    ContentEntryView contentEntryView = contentEntries.get(cursor.getLong(indexOfEntryId));
                    ShortsEntryView shortsEntryView = shortsEntries.get(cursor.getLong(indexOfEntryId));
                    StoryEntryView storyEntryView = storyEntries.get(cursor.getLong(indexOfEntryId));
                    ArrayList<CategoryEntryView> categoryList = categoryLists.get(cursor.getLong(indexOfEntryId));
                    // Falls back to a fresh empty list if a loader left the id without a list, so
                    // FeedEntryRelation always receives non-null lists; the same rule holds for
                    // the five lists below.
                    if (categoryList == null) {
                        categoryList = new ArrayList<>();
                    }
                    ArrayList<UserEntryView> userEntryList = userLists.get(cursor.getLong(indexOfEntryId));
                    if (userEntryList == null) {
                        userEntryList = new ArrayList<>();
                    }
                    ArrayList<ValnoLioEntryView> valnoLioEntryList = valnoLioLists.get(cursor.getLong(indexOfEntryId));
                    if (valnoLioEntryList == null) {
                        valnoLioEntryList = new ArrayList<>();
                    }
                    ArrayList<StoryEntryView> storyEntryList = storyLists.get(cursor.getLong(indexOfEntryId));
                    if (storyEntryList == null) {
                        storyEntryList = new ArrayList<>();
                    }
                    ArrayList<ShortsEntryView> shortsEntryList = shortsLists.get(cursor.getLong(indexOfEntryId));
                    if (shortsEntryList == null) {
                        shortsEntryList = new ArrayList<>();
                    }
                    ArrayList<FollowingViewModeEntryView> followingViewModeEntryList = followingViewModeLists.get(cursor.getLong(indexOfEntryId));
                    if (followingViewModeEntryList == null) {
                        followingViewModeEntryList = new ArrayList<>();
                    }
                    // One relation per row, in the cursor's order; a repeated entry id yields
                    // repeated relations.
                    relations.add(new FeedEntryRelation(feedEntryView, contentEntryView, shortsEntryView, storyEntryView, categoryList, userEntryList, valnoLioEntryList, storyEntryList, shortsEntryList, followingViewModeEntryList));
                }
                // Reached only when every row mapped without throwing; any earlier exception skips
                // this, so endTransaction finishes without the transaction marked successful.
                database.setTransactionSuccessful();
                return relations;
            } finally {
                // The cursor closes before the transaction ends, because this inner finally runs
                // first.
                cursor.close();
            }
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void finalize() {
        // Returns the statement to RoomSQLiteQuery's pool at garbage collection rather than in
        // call(), so call() can be run again with the same statement.
        this.statement.release();
    }
}
