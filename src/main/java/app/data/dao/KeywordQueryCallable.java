/*
 * Runs the keyword query once per call and maps each row, by column position, to a KeywordEntity;
 * the pooled query is released when this object is finalized.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import show.grip.data.database.entities.KeywordEntity;

public final class KeywordQueryCallable implements Callable {
    public final KeywordDaoImpl database;
    public final RoomSQLiteQuery query;

    public KeywordQueryCallable(KeywordDaoImpl database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        Cursor cursor = DBUtil.query(database.__db, query, false);
        ArrayList list;
        try {
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Positions 0 to 3 follow the SELECT order keywordSeq, keywordName, lastUpdated,
                // keywordIndex; only keywordName is null-checked.
                long keywordSeq = cursor.getLong(0);
                String keywordName = cursor.isNull(1) ? null : cursor.getString(1);
                long lastUpdated = cursor.getLong(2);
                int keywordIndex = cursor.getInt(3);
                list.add(new KeywordEntity(keywordSeq, keywordName, lastUpdated, keywordIndex));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    @Override
    public final void finalize() {
        query.release();
    }
}
