/*
 * Turns the rows of a prepared Room query into a list of result objects, choosing one of two
 * readers by the kind value given at construction. For kind 0 it runs inside a transaction and
 * makes one pass over the cursor to gather every entry id. It then asks the EntryListDaoImpl to
 * load twelve kinds of related rows for those ids in bulk, and makes a second pass that builds one
 * DiscoverEntryRelation per row from that row's columns and the loaded relations. Any other kind
 * reads rows by column position into RecentSearchQueryEntity objects. The query object is released
 * in finalize, not at the end of call.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.model7.DiscoverEntryType;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import show.grip.data.database.entities.DiscoverEntryEntity;
import show.grip.data.database.entities.Entry;
import show.grip.data.database.entities.RecentSearchQueryEntity;
import show.grip.data.database.model.DiscoverEntryRelation;
import show.grip.data.database.model.MediaTabEntryRelation;
import show.grip.data.database.model.PromotionEntryRelation;
import show.grip.data.database.model.RankingTabEntryRelation;
import show.grip.data.database.views.BannerEntryView;
import show.grip.data.database.views.ContentAndUserEntryView;
import show.grip.data.database.views.CoreLiveEntryView;
import show.grip.data.database.views.DiscoverEntryView;
import show.grip.data.database.views.MenuEntryView;
import show.grip.data.database.views.WelveNorEntryView;
import show.grip.data.database.views.ProductCategoryEntryView;
import show.grip.data.database.views.RecommendUserEntryView;
import show.grip.data.database.views.ShortsCurationEntryView;
import show.grip.data.database.views.WelriViaEntryView;

public final class EntryListQueryCallable implements Callable {
    // 0 loads discover entries with their relations, any other value loads recent search queries
    public final int kind;
    /**
     * Holds an EntryListDaoImpl when kind is 0 and a RecentSearchDao2 otherwise; call casts it to
     * the matching type, so pairing a dao with the wrong kind fails with a ClassCastException when
     * call runs.
     */
    public final Object dao;
    /**
     * Run each time call runs and released only in finalize, so the same callable can run its
     * query more than once.
     */
    public final RoomSQLiteQuery query;

    public EntryListQueryCallable(Object dao, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        switch (kind) {
            case 0: {
                EntryListDaoImpl entryListDao = (EntryListDaoImpl) dao;
                RoomDatabase database = entryListDao.database;
                // The main query and all twelve relation loads run in one transaction so they read
                // the same database state; the transaction is ended in the outer finally, after
                // the cursor has been closed.
                database.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(database, query, true);
                    ArrayList list;
                    try {
                        // Column positions are looked up by name, so the query may select its
                        // columns in any order, but every named column must be present or
                        // getColumnIndexOrThrow throws before any row is read.
                        int entryListIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entryListId");
                        int entryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entryId");
                        int discoverEntryEntryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "discoverEntryEntryId");
                        int viewIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "viewId");
                        int viewTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "viewType");
                        int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
                        int overlayUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "overlayUrl");
                        int schemeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scheme");
                        int toolTipTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "toolTipTitle");
                        int tooltipDescIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tooltipDesc");
                        int liveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "live");
                        int mapImageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mapImageUrl");
                        int moreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "more");
                        int currentEventMessageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currentEventMessage");
                        int tagSeqIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tagSeq");
                        int viewTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "viewTitle");
                        int mediaComponentSeqIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mediaComponentSeq");
                        int storyComponentSeqIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storyComponentSeq");
                        // One map per relation, each keyed by entry id; the content-and-user map
                        // holds a single value per id that starts as null, while the other eleven
                        // each hold a list per id, so one entry can own many related rows.
                        LongSparseArray<ContentAndUserEntryView> contentAndUserEntries = new LongSparseArray<>();
                        LongSparseArray<ArrayList<BannerEntryView>> bannerEntries = new LongSparseArray<>();
                        LongSparseArray<ArrayList<WelriViaEntryView>> welriViaEntries = new LongSparseArray<>();
                        LongSparseArray<ArrayList<RecommendUserEntryView>> recommendUserEntries = new LongSparseArray<>();
                        LongSparseArray<ArrayList<RankingTabEntryRelation>> rankingTabEntries = new LongSparseArray<>();
                        LongSparseArray<ArrayList<ProductCategoryEntryView>> productCategoryEntries = new LongSparseArray<>();
                        LongSparseArray<ArrayList<CoreLiveEntryView>> coreLiveEntries = new LongSparseArray<>();
                        LongSparseArray<ArrayList<MenuEntryView>> menuEntries = new LongSparseArray<>();
                        LongSparseArray<ArrayList<WelveNorEntryView>> welveNorEntries = new LongSparseArray<>();
                        LongSparseArray<ArrayList<ShortsCurationEntryView>> shortsCurationEntries = new LongSparseArray<>();
                        LongSparseArray<ArrayList<MediaTabEntryRelation>> mediaTabEntries = new LongSparseArray<>();
                        LongSparseArray<ArrayList<PromotionEntryRelation>> promotionEntries = new LongSparseArray<>();
                        // Collect every entry id first so the related rows can be loaded in bulk
                        while (cursor.moveToNext()) {
                            // Put with null on every row; a repeated id just overwrites null with
                            // null, leaving one key per distinct entry id.
                            contentAndUserEntries.put(cursor.getLong(entryIdIndex), null);
                            long bannerKey = cursor.getLong(entryIdIndex);
                            // A list is created only when the id has none yet, so rows sharing an
                            // entry id share one list: for entry ids 7, 7, 9 this map ends with
                            // two keys, 7 and 9, each holding one empty list. The same check
                            // guards each of the maps below.
                            if (bannerEntries.get(bannerKey) == null) {
                                bannerEntries.put(bannerKey, new ArrayList<>());
                            }
                            long welriViaKey = cursor.getLong(entryIdIndex);
                            if (welriViaEntries.get(welriViaKey) == null) {
                                welriViaEntries.put(welriViaKey, new ArrayList<>());
                            }
                            long recommendUserKey = cursor.getLong(entryIdIndex);
                            if (recommendUserEntries.get(recommendUserKey) == null) {
                                recommendUserEntries.put(recommendUserKey, new ArrayList<>());
                            }
                            long rankingTabKey = cursor.getLong(entryIdIndex);
                            if (rankingTabEntries.get(rankingTabKey) == null) {
                                rankingTabEntries.put(rankingTabKey, new ArrayList<>());
                            }
                            long productCategoryKey = cursor.getLong(entryIdIndex);
                            if (productCategoryEntries.get(productCategoryKey) == null) {
                                productCategoryEntries.put(productCategoryKey, new ArrayList<>());
                            }
                            long coreLiveKey = cursor.getLong(entryIdIndex);
                            if (coreLiveEntries.get(coreLiveKey) == null) {
                                coreLiveEntries.put(coreLiveKey, new ArrayList<>());
                            }
                            long menuKey = cursor.getLong(entryIdIndex);
                            if (menuEntries.get(menuKey) == null) {
                                menuEntries.put(menuKey, new ArrayList<>());
                            }
                            long welveNorKey = cursor.getLong(entryIdIndex);
                            if (welveNorEntries.get(welveNorKey) == null) {
                                welveNorEntries.put(welveNorKey, new ArrayList<>());
                            }
                            long shortsCurationKey = cursor.getLong(entryIdIndex);
                            if (shortsCurationEntries.get(shortsCurationKey) == null) {
                                shortsCurationEntries.put(shortsCurationKey, new ArrayList<>());
                            }
                            long mediaTabKey = cursor.getLong(entryIdIndex);
                            if (mediaTabEntries.get(mediaTabKey) == null) {
                                mediaTabEntries.put(mediaTabKey, new ArrayList<>());
                            }
                            long promotionKey = cursor.getLong(entryIdIndex);
                            if (promotionEntries.get(promotionKey) == null) {
                                promotionEntries.put(promotionKey, new ArrayList<>());
                            }
                        }
                        // Rewinds to before the first row so the second loop, which also begins
                        // with moveToNext, visits every row again from the top; without this the
                        // second loop would add nothing.
                        cursor.moveToPosition(-1);
                        // Each load call receives a map already holding every entry id of the
                        // result; the second pass reads back whatever each map then holds for an
                        // id, so all these calls must finish before it starts.
                        entryListDao.loadContentAndUserEntries(contentAndUserEntries);
                        entryListDao.loadBannerEntries(bannerEntries);
                        entryListDao.loadWelriViaEntries(welriViaEntries);
                        entryListDao.loadRecommendUserEntries(recommendUserEntries);
                        entryListDao.loadRankingTabEntries(rankingTabEntries);
                        entryListDao.loadProductCategoryEntries(productCategoryEntries);
                        entryListDao.loadCoreLiveEntries(coreLiveEntries);
                        entryListDao.loadMenuEntries(menuEntries);
                        entryListDao.loadWelveNorEntries(welveNorEntries);
                        entryListDao.loadShortsCurationEntryLists(shortsCurationEntries);
                        entryListDao.loadMediaTabEntries(mediaTabEntries);
                        entryListDao.loadPromotionEntryRelations(promotionEntries);
                        // Capacity is the row count because the second pass adds exactly one
                        // relation per cursor row, rows with repeated entry ids included.
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            long entryListId = cursor.getLong(entryListIdIndex);
                            // The Entry is built from entryListId and then given the row's
                            // entryId, which is also the key for every relation lookup further
                            // down.
                            Entry entry = new Entry(entryListId);
                            entry.setEntryId(cursor.getLong(entryIdIndex));
                            long discoverEntryEntryId = cursor.getLong(discoverEntryEntryIdIndex);
                            // Nullable text columns become null when the column is NULL instead of
                            // being read as a string.
                            String viewId = cursor.isNull(viewIdIndex) ? null : cursor.getString(viewIdIndex);
                            int viewTypeCode = cursor.getInt(viewTypeIndex);
                            // viewType is stored as an integer code and turned back into a
                            // DiscoverEntryType here; the column is read without a null check.
                            DiscoverEntryType viewType = DiscoverEntryType.fromCode(viewTypeCode);
                            String text = cursor.isNull(textIndex) ? null : cursor.getString(textIndex);
                            String overlayUrl = cursor.isNull(overlayUrlIndex) ? null : cursor.getString(overlayUrlIndex);
                            String scheme = cursor.isNull(schemeIndex) ? null : cursor.getString(schemeIndex);
                            String toolTipTitle = cursor.isNull(toolTipTitleIndex) ? null : cursor.getString(toolTipTitleIndex);
                            String tooltipDesc = cursor.isNull(tooltipDescIndex) ? null : cursor.getString(tooltipDescIndex);
                            Integer liveValue = cursor.isNull(liveIndex) ? null : cursor.getInt(liveIndex);
                            // live and more are stored as integers: NULL stays null, 0 becomes
                            // false and any other value true, so a stored 2 reads as true.
                            Boolean live = liveValue == null ? null : Boolean.valueOf(liveValue.intValue() != 0);
                            String mapImageUrl = cursor.isNull(mapImageUrlIndex) ? null : cursor.getString(mapImageUrlIndex);
                            Integer moreValue = cursor.isNull(moreIndex) ? null : cursor.getInt(moreIndex);
                            Boolean more = moreValue == null ? null : Boolean.valueOf(moreValue.intValue() != 0);
                            String currentEventMessage = cursor.isNull(currentEventMessageIndex) ? null : cursor.getString(currentEventMessageIndex);
                            // tagSeq and the two component sequence numbers keep NULL as null by
                            // boxing only when the column holds a value.
                            Integer tagSeq = cursor.isNull(tagSeqIndex) ? null : Integer.valueOf(cursor.getInt(tagSeqIndex));
                            String viewTitle = cursor.isNull(viewTitleIndex) ? null : cursor.getString(viewTitleIndex);
                            Long mediaComponentSeq = cursor.isNull(mediaComponentSeqIndex) ? null : Long.valueOf(cursor.getLong(mediaComponentSeqIndex));
                            Long storyComponentSeq = cursor.isNull(storyComponentSeqIndex) ? null : Long.valueOf(cursor.getLong(storyComponentSeqIndex));
                            // Arguments follow DiscoverEntryEntity's constructor order; the
                            // entity's id comes from discoverEntryEntryId, a column separate from
                            // entryId.
                            DiscoverEntryEntity entity = new DiscoverEntryEntity(discoverEntryEntryId, viewId, viewType, text,
                                    overlayUrl, scheme, toolTipTitle, tooltipDesc, live, mapImageUrl, more, currentEventMessage,
                                    tagSeq, viewTitle, mediaComponentSeq, storyComponentSeq);
                            DiscoverEntryView view = new DiscoverEntryView(entry, entity);
                            // May still be null after loading and is passed on as it is; unlike
                            // the list relations it gets no default.
                            ContentAndUserEntryView contentAndUserEntry = contentAndUserEntries.get(cursor.getLong(entryIdIndex));
                            ArrayList<BannerEntryView> bannerList = bannerEntries.get(cursor.getLong(entryIdIndex));
                            // Falls back to an empty list so the relation always receives a
                            // non-null list even when the map holds none for this id; the same
                            // fallback follows for each list below.
                            if (bannerList == null) {
                                bannerList = new ArrayList<>();
                            }
                            ArrayList<WelriViaEntryView> welriViaList = welriViaEntries.get(cursor.getLong(entryIdIndex));
                            if (welriViaList == null) {
                                welriViaList = new ArrayList<>();
                            }
                            ArrayList<RecommendUserEntryView> recommendUserList = recommendUserEntries.get(cursor.getLong(entryIdIndex));
                            if (recommendUserList == null) {
                                recommendUserList = new ArrayList<>();
                            }
                            ArrayList<RankingTabEntryRelation> rankingTabList = rankingTabEntries.get(cursor.getLong(entryIdIndex));
                            if (rankingTabList == null) {
                                rankingTabList = new ArrayList<>();
                            }
                            ArrayList<ProductCategoryEntryView> productCategoryList = productCategoryEntries.get(cursor.getLong(entryIdIndex));
                            if (productCategoryList == null) {
                                productCategoryList = new ArrayList<>();
                            }
                            ArrayList<CoreLiveEntryView> coreLiveList = coreLiveEntries.get(cursor.getLong(entryIdIndex));
                            if (coreLiveList == null) {
                                coreLiveList = new ArrayList<>();
                            }
                            ArrayList<MenuEntryView> menuList = menuEntries.get(cursor.getLong(entryIdIndex));
                            if (menuList == null) {
                                menuList = new ArrayList<>();
                            }
                            ArrayList<WelveNorEntryView> welveNorList = welveNorEntries.get(cursor.getLong(entryIdIndex));
                            if (welveNorList == null) {
                                welveNorList = new ArrayList<>();
                            }
                            ArrayList<ShortsCurationEntryView> shortsCurationList = shortsCurationEntries.get(cursor.getLong(entryIdIndex));
                            if (shortsCurationList == null) {
                                shortsCurationList = new ArrayList<>();
                            }
                            ArrayList<MediaTabEntryRelation> mediaTabList = mediaTabEntries.get(cursor.getLong(entryIdIndex));
                            if (mediaTabList == null) {
                                mediaTabList = new ArrayList<>();
                            }
                            ArrayList<PromotionEntryRelation> promotionList = promotionEntries.get(cursor.getLong(entryIdIndex));
                            if (promotionList == null) {
                                promotionList = new ArrayList<>();
                            }
                            // Rows that share an entry id pass the same list objects into their
                            // relations.
                            list.add(new DiscoverEntryRelation(view, contentAndUserEntry, bannerList, welriViaList,
                                    recommendUserList, rankingTabList, productCategoryList, coreLiveList, menuList,
                                    welveNorList, shortsCurationList, mediaTabList, promotionList));
                        }
                        // Marked successful only after every row has been built; if any step
                        // throws, endTransaction runs without this mark and the transaction is
                        // rolled back.
                        database.setTransactionSuccessful();
                    } finally {
                        // The cursor is closed before the transaction ends, whether or not reading
                        // succeeded.
                        cursor.close();
                    }
                    return list;
                } finally {
                    database.endTransaction();
                }
            }
            default: {
                // Every kind other than 0 lands here; this branch opens no transaction and loads
                // no related rows.
                Cursor cursor = DBUtil.query(((RecentSearchDao2) dao).database, query, false);
                ArrayList list;
                try {
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Columns are read by position 0 to 5, so the query must select them in
                        // the order RecentSearchQueryEntity's constructor takes them; columns 1
                        // and 2 are read as primitives with no null check, the rest as nullable
                        // strings.
                        String column0 = cursor.isNull(0) ? null : cursor.getString(0);
                        long column1 = cursor.getLong(1);
                        int column2 = cursor.getInt(2);
                        String column3 = cursor.isNull(3) ? null : cursor.getString(3);
                        String column4 = cursor.isNull(4) ? null : cursor.getString(4);
                        String column5 = cursor.isNull(5) ? null : cursor.getString(5);
                        list.add(new RecentSearchQueryEntity(column0, column1, column2, column3, column4, column5));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }
        }
    }

    @Override
    public final void finalize() {
        // Both kinds release the query the same way, returning it to Room's shared query pool.
        switch (kind) {
            case 0:
                query.release();
                return;
            default:
                query.release();
        }
    }
}
