/*
 * Runs one of several Room read queries as a Callable, chosen by kind, and maps the cursor to a
 * result. Kind 0 reads one banner seen-time row, kind 1 builds a list of store entry relations
 * inside a transaction, and any other kind reads one string from the first column. The dao field
 * supplies the database, and for kind 1 also the relation loaders and converters, so its runtime
 * type must match kind or the cast throws ClassCastException. Kinds other than 1 release the
 * statement at the end of call; kind 1 leaves that to finalize, so the same instance can be called
 * again.
 */
package app.data.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import show.grip.data.database.entities.BandBannerSeenTimeEntity;
import show.grip.data.database.entities.Entry;
import show.grip.data.database.entities.StoreEntryEntity;
import show.grip.data.database.model.PriceFilterEntryRelation;
import show.grip.data.database.model.StoreEntryRelation;
import show.grip.data.database.model.TopicEntryRelation;
import show.grip.data.database.views.BannerEntryView;
import show.grip.data.database.views.ProductEntryView;
import show.grip.data.database.views.ProductTagEntryView;
import show.grip.data.database.views.StoreEntryView;

import app.model7.EntryTopicsHolder;

public final class MultiQueryCallable implements Callable {
    // The owning DAO; its type depends on kind.
    public final Object dao;
    // Selects which of the merged queries this instance runs.
    public final int kind;
    /**
     * Bound query owned by this object; it goes back to Room's pool through release, at the point
     * each kind chooses.
     */
    public final RoomSQLiteQuery statement;

    /**
     * Arguments are stored unchecked; a dao that does not match kind fails only when call runs.
     */
    public MultiQueryCallable(Object obj, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.kind = i;
        this.dao = obj;
        this.statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0: {
                // The cursor is not copied; columns are found by name, and a missing column throws
                // IllegalArgumentException.
                Cursor cursor = DBUtil.query(((BandBannerSeenTimeDaoImpl) this.dao).database, this.statement, false);
                try {
                    int bannerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bannerId");
                    int lastSeenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastSeenTimeMillis");
                    BandBannerSeenTimeEntity entity = null;
                    // Only the first row is read; an empty result returns null instead of an
                    // entity.
                    if (cursor.moveToFirst()) {
                        String bannerId = cursor.isNull(bannerIdIndex) ? null : cursor.getString(bannerIdIndex);
                        entity = new BandBannerSeenTimeEntity(bannerId, cursor.getLong(lastSeenIndex));
                    }
                    return entity;
                } finally {
                    // After this release the statement must not be executed again, so a kind 0
                    // instance serves a single call.
                    cursor.close();
                    this.statement.release();
                }
            }
            case 1: {
                EntryListDaoImpl entryListDaoImpl = (EntryListDaoImpl) this.dao;
                RoomDatabase roomDatabase = entryListDaoImpl.database;
                // The transaction makes the main query and the six relation loads read the same
                // table state.
                roomDatabase.beginTransaction();
                try {
                    // copy=true allows Room to copy the result into memory before use; the cursor
                    // is walked twice, once to collect keys and once to map rows.
                    Cursor cursor = DBUtil.query(roomDatabase, this.statement, true);
                    try {
                        int entryListIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entryListId");
                        int entryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entryId");
                        int storeEntryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeEntryEntryId");
                        int viewIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "viewId");
                        int viewTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "viewType");
                        int storeTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeTitle");
                        int schemeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scheme");
                        int standardIndex = CursorUtil.getColumnIndexOrThrow(cursor, "standard");
                        // Every map is keyed by entryId; the loaders fill these lists in place,
                        // and the second pass reads the same list objects back.
                        LongSparseArray<ArrayList<TopicEntryRelation>> topicEntries = new LongSparseArray<>();
                        LongSparseArray<ArrayList<ProductTagEntryView>> productTagEntries = new LongSparseArray<>();
                        LongSparseArray<ArrayList<ProductEntryView>> productEntries = new LongSparseArray<>();
                        LongSparseArray<ArrayList<PriceFilterEntryRelation>> priceFilterEntries = new LongSparseArray<>();
                        LongSparseArray<ProductEntryView> productEntryById = new LongSparseArray<>();
                        LongSparseArray<ArrayList<BannerEntryView>> bannerEntries = new LongSparseArray<>();
                        // First pass: collect the entry ids whose relations must be loaded.
                        while (cursor.moveToNext()) {
                            // A repeated entryId keeps its first list, so rows that share an entry
                            // id also share the same relation lists.
                            if (topicEntries.get(cursor.getLong(entryIdIndex)) == null) {
                                topicEntries.put(cursor.getLong(entryIdIndex), new ArrayList<>());
                            }
                            if (productTagEntries.get(cursor.getLong(entryIdIndex)) == null) {
                                productTagEntries.put(cursor.getLong(entryIdIndex), new ArrayList<>());
                            }
                            if (productEntries.get(cursor.getLong(entryIdIndex)) == null) {
                                productEntries.put(cursor.getLong(entryIdIndex), new ArrayList<>());
                            }
                            if (priceFilterEntries.get(cursor.getLong(entryIdIndex)) == null) {
                                priceFilterEntries.put(cursor.getLong(entryIdIndex), new ArrayList<>());
                            }
                            // This map holds one product view per key instead of a list, so it is
                            // seeded with null; a repeated id just overwrites null with null.
                            productEntryById.put(cursor.getLong(entryIdIndex), null);
                            if (bannerEntries.get(cursor.getLong(entryIdIndex)) == null) {
                                bannerEntries.put(cursor.getLong(entryIdIndex), new ArrayList<>());
                            }
                        }
                        // Rewinding to -1 lets the second loop start at the first row again
                        // through moveToNext.
                        cursor.moveToPosition(-1);
                        // The loads run only after every key is collected, so each loader receives
                        // the full key set in one call.
                        entryListDaoImpl.loadTopicEntries(topicEntries);
                        entryListDaoImpl.loadProductTagEntries(productTagEntries);
                        entryListDaoImpl.loadProductEntries(productEntries);
                        entryListDaoImpl.loadPriceFilterEntries(priceFilterEntries);
                        entryListDaoImpl.loadProductEntriesByProductEntryId(productEntryById);
                        entryListDaoImpl.loadBannerEntries(bannerEntries);
                        // Capacity is the row count: one StoreEntryRelation per row, including
                        // rows whose entryId repeats.
                        ArrayList result = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            Entry entry = new Entry(cursor.getLong(entryListIdIndex));
                            entry.setEntryId(cursor.getLong(entryIdIndex));
                            long storeEntryEntryId = cursor.getLong(storeEntryIdIndex);
                            String viewId = cursor.isNull(viewIdIndex) ? null : cursor.getString(viewIdIndex);
                            int viewTypeCode = cursor.getInt(viewTypeIndex);
                            // getClass only throws if converters is null; the conversion itself is
                            // the static fromCode call.
                            entryListDaoImpl.converters.getClass();
                            EntryTopicsHolder viewType = EntryTopicsHolder.fromCode(viewTypeCode);
                            String storeTitle = cursor.isNull(storeTitleIndex) ? null : cursor.getString(storeTitleIndex);
                            String scheme = cursor.isNull(schemeIndex) ? null : cursor.getString(schemeIndex);
                            String standard = cursor.isNull(standardIndex) ? null : cursor.getString(standardIndex);
                            // Columns storeEntryEntryId through standard are regrouped into one
                            // StoreEntryEntity and paired with the Entry in a StoreEntryView.
                            StoreEntryEntity storeEntryEntity = new StoreEntryEntity(storeEntryEntryId, viewId, viewType, storeTitle, scheme, standard);
                            StoreEntryView storeEntryView = new StoreEntryView(entry, storeEntryEntity);
                            ArrayList<TopicEntryRelation> topics = topicEntries.get(cursor.getLong(entryIdIndex));
                            // The empty-list fallbacks ensure StoreEntryRelation never receives a
                            // null list, even if a key is missing from a map after loading.
                            if (topics == null) {
                                topics = new ArrayList<>();
                            }
                            ArrayList<ProductTagEntryView> productTags = productTagEntries.get(cursor.getLong(entryIdIndex));
                            if (productTags == null) {
                                productTags = new ArrayList<>();
                            }
                            ArrayList<ProductEntryView> products = productEntries.get(cursor.getLong(entryIdIndex));
                            if (products == null) {
                                products = new ArrayList<>();
                            }
                            ArrayList<PriceFilterEntryRelation> priceFilters = priceFilterEntries.get(cursor.getLong(entryIdIndex));
                            if (priceFilters == null) {
                                priceFilters = new ArrayList<>();
                            }
                            // Not defaulted: productEntry stays null when no product was loaded
                            // for this entryId.
                            ProductEntryView productEntry = productEntryById.get(cursor.getLong(entryIdIndex));
                            ArrayList<BannerEntryView> banners = bannerEntries.get(cursor.getLong(entryIdIndex));
                            if (banners == null) {
                                banners = new ArrayList<>();
                            }
                            result.add(new StoreEntryRelation(storeEntryView, topics, productTags, products, priceFilters, productEntry, banners));
                        }
                        // This runs only after every row is mapped; an exception skips it, so
                        // endTransaction ends the transaction without committing.
                        roomDatabase.setTransactionSuccessful();
                        return result;
                    } finally {
                        // Only the cursor is closed; the statement stays unreleased so this
                        // instance can run again.
                        cursor.close();
                    }
                } finally {
                    roomDatabase.endTransaction();
                }
            }
            default: {
                // No row and a NULL in column 0 both give null.
                Cursor cursor = DBUtil.query(((GalnoToDaoImpl) this.dao).database, this.statement, false);
                try {
                    return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
                } finally {
                    cursor.close();
                    this.statement.release();
                }
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 1:
                this.statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
