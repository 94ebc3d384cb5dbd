/*
 * Maps each row of a theme-entry query into a ThemeEntryView that pairs the entry with its theme
 * data. The cursor is walked once, with no transaction and no cursor copy, and it is closed before
 * the list is returned. The pooled query is released when the callable is finalized.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import show.grip.data.database.entities.Entry;
import show.grip.data.database.entities.ThemeEntryEntity;
import show.grip.data.database.views.ThemeEntryView;

public final class ThemeEntryViewQuery implements Callable {
    public final EntryListDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public ThemeEntryViewQuery(EntryListDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() throws Exception {
        // false means no cursor copy, since the rows are read in a single forward pass.
        Cursor cursor = DBUtil.query(this.dao.database, statement, false);
        ArrayList<ThemeEntryView> list;
        try {
            // Every column is resolved by name before reading. A missing name throws, so these
            // names must match the query's result columns.
            int entryListIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "entryListId");
            int entryIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "entryId");
            int themeEntryEntryIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "themeEntryEntryId");
            int bgImageUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "bgImageUrl");
            int createdAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int displayStandImageUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "displayStandImageUrl");
            int modifiedAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedAt");
            int objImageUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "objImageUrl");
            int themeSeqColumn = CursorUtil.getColumnIndexOrThrow(cursor, "themeSeq");
            int themeTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "themeType");
            int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            // Sized to the row count, since each row yields one view.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long entryListId = cursor.getLong(entryListIdColumn);
                Entry entry = new Entry(entryListId);
                // entryListId goes to the constructor and entryId is set afterwards. Both come
                // from the same row.
                entry.setEntryId(cursor.getLong(entryIdColumn));
                long themeEntryId = cursor.getLong(themeEntryEntryIdColumn);
                String bgImageUrl = cursor.isNull(bgImageUrlColumn) ? null : cursor.getString(bgImageUrlColumn);
                long createdAt = cursor.getLong(createdAtColumn);
                String displayStandImageUrl = cursor.isNull(displayStandImageUrlColumn)
                        ? null : cursor.getString(displayStandImageUrlColumn);
                long modifiedAt = cursor.getLong(modifiedAtColumn);
                String objImageUrl = cursor.isNull(objImageUrlColumn) ? null : cursor.getString(objImageUrlColumn);
                // themeSeq and themeType are read as int, unlike the long ids and timestamps, so
                // values outside the int range would not fit.
                int themeSeq = cursor.getInt(themeSeqColumn);
                int themeType = cursor.getInt(themeTypeColumn);
                // Text columns map NULL to a Java null rather than an empty string.
                String title = cursor.isNull(titleColumn) ? null : cursor.getString(titleColumn);
                ThemeEntryEntity themeEntry = new ThemeEntryEntity(themeEntryId, bgImageUrl, createdAt,
                        displayStandImageUrl, modifiedAt, objImageUrl, themeSeq, themeType, title);
                list.add(new ThemeEntryView(entry, themeEntry));
            }
        } finally {
            // The cursor is closed in finally, so it is released even if reading a row throws.
            cursor.close();
        }
        return list;
    }

    @Override
    public final void finalize() {
        // The pooled query is returned only when this callable is finalized, which keeps its bound
        // arguments valid for earlier calls.
        statement.release();
    }
}
