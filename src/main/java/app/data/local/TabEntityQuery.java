/*
 * Runs a caller-supplied query and returns the first result row as a TabEntity, or null when the
 * query yields no rows. Column indexes are resolved by name before reading. The cursor and the
 * query are released in finally, so the instance answers one call.
 */
package app.data.local;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import co.dalleno.recommended.content.data.source.local.database.model.TabEntity;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import java.util.concurrent.Callable;

public final class TabEntityQuery implements Callable {
    public final TabDaoImpl dao;
    public final RoomSQLiteQuery query;

    public TabEntityQuery(TabDaoImpl tabEntityDao, RoomSQLiteQuery query) {
        this.dao = tabEntityDao;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        RoomDatabase database = this.dao.database;
        RoomSQLiteQuery query = this.query;
        TabEntity tabEntity = null;
        String tabName = null;
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            int entryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tabEntityEntryId");
            int tabSeqIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tabSeq");
            int tabNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tabName");
            // Only the first row is read, and any further rows are ignored.
            if (cursor.moveToFirst()) {
                long entryId = cursor.getLong(entryIdIndex);
                long tabSeq = cursor.getLong(tabSeqIndex);
                // tabName stays null when its column is NULL. The entry id and tabSeq are read as
                // longs without a null check.
                if (!cursor.isNull(tabNameIndex)) {
                    tabName = cursor.getString(tabNameIndex);
                }
                tabEntity = new TabEntity(entryId, tabSeq, tabName);
            }
            return tabEntity;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
