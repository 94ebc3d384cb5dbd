/*
 * Runs a prepared Room query inside a database transaction and maps each row to a
 * ProductTagEntryView. Each view pairs an Entry with a ProductTagEntryEntity. The transaction is
 * marked successful only after every row has been read. The cursor is closed before the
 * transaction ends, and the query is released when this object is finalized.
 */
package app.data.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import show.grip.data.database.entities.Entry;
import show.grip.data.database.entities.ProductTagEntryEntity;
import show.grip.data.database.views.ProductTagEntryView;

public final class ProductTagEntryViewQuery implements Callable {
    public final EntryListDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public ProductTagEntryViewQuery(EntryListDaoImpl entryListDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = entryListDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        EntryListDaoImpl entryListDaoImpl = this.dao;
        RoomDatabase roomDatabase = entryListDaoImpl.database;
        // The transaction makes all rows come from one consistent database state. If anything
        // throws before setTransactionSuccessful, endTransaction rolls it back.
        roomDatabase.beginTransaction();
        try {
            Cursor query = DBUtil.query(roomDatabase, this.statement, false);
            try {
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "entryListId");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "entryId");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "productTagEntryEntryId");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "productTagEntryTagSeq");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "productTagEntryTagName");
                int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "iconUrl");
                int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "iconWidth");
                int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "iconHeight");
                int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "live");
                ArrayList arrayList = new ArrayList(query.getCount());
                while (query.moveToNext()) {
                    Entry entry = new Entry(query.getLong(columnIndexOrThrow));
                    entry.setEntryId(query.getLong(columnIndexOrThrow2));
                    long j = query.getLong(columnIndexOrThrow3);
                    long j2 = query.getLong(columnIndexOrThrow4);
                    Integer num = null;
                    String string = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                    String string2 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                    // Icon width and height stay null when their columns are NULL, rather than
                    // defaulting to 0.
                    Integer valueOf = query.isNull(columnIndexOrThrow7) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow7));
                    if (!query.isNull(columnIndexOrThrow8)) {
                        num = Integer.valueOf(query.getInt(columnIndexOrThrow8));
                    }
                    boolean z = false;
                    // The live column counts as true for any nonzero value.
                    if (query.getInt(columnIndexOrThrow9) != 0) {
                        z = true;
                    }
                    arrayList.add(new ProductTagEntryView(entry, new ProductTagEntryEntity(j, j2, string, string2, valueOf, num, z)));
                }
                // This runs only once the whole cursor has been mapped without error.
                roomDatabase.setTransactionSuccessful();
                return arrayList;
            } finally {
                query.close();
            }
        } finally {
            // The outer finally ends the transaction even when the cursor query itself throws.
            roomDatabase.endTransaction();
        }
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }
}
