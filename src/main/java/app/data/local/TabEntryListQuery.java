/*
 * Runs a caller-supplied query over joined entry and tab columns inside a transaction, and maps
 * each row to a TabEntryView that pairs an EntryEntity with its TabEntity. Unlike
 * BannerEntityQuery and TabEntityQuery, call does not release the query. Release happens only in
 * finalize, so the same instance can run call more than once.
 */
package app.data.local;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import co.dalleno.recommended.content.data.source.local.database.model.EntryEntity;
import co.dalleno.recommended.content.data.source.local.database.model.TabEntity;
import co.dalleno.recommended.content.data.source.local.database.view.TabEntryView;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class TabEntryListQuery implements Callable {
    public final TabDaoImpl dao;
    public final RoomSQLiteQuery query;

    public TabEntryListQuery(TabDaoImpl tabEntityDao, RoomSQLiteQuery query) {
        this.dao = tabEntityDao;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        RoomDatabase database = this.dao.database;
        // The read runs inside a transaction, so all rows come from one database state. If mapping
        // throws, the success mark is skipped and endTransaction ends the transaction without
        // committing.
        database.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(database, this.query, false, null);
            try {
                int entryListIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entryListId");
                int entryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entryId");
                int tabEntryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tabEntityEntryId");
                int tabSeqIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tabSeq");
                int tabNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tabName");
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    long entryListId = cursor.getLong(entryListIdIndex);
                    // EntryEntity gets entryListId through its constructor and entryId through a
                    // setter. The TabEntity is built from the three tab columns, with tabName null
                    // when its column is NULL.
                    EntryEntity entryEntity = new EntryEntity(entryListId);
                    entryEntity.setEntryId(cursor.getLong(entryIdIndex));
                    long tabEntryId = cursor.getLong(tabEntryIdIndex);
                    long tabSeq = cursor.getLong(tabSeqIndex);
                    arrayList.add(new TabEntryView(entryEntity, new TabEntity(tabEntryId, tabSeq, cursor.isNull(tabNameIndex) ? null : cursor.getString(tabNameIndex))));
                }
                database.setTransactionSuccessful();
                return arrayList;
            } finally {
                // The cursor is closed in this inner finally, before the outer finally ends the
                // transaction.
                cursor.close();
            }
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void finalize() {
        this.query.release();
    }
}
