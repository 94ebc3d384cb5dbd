package app.data.local;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

/**
 * Reads isRankingEnabled of one row for the observed flow; the cursor is closed after each run and
 * the query, which the flow re-runs on every change, is released in finalize.
 */
public final class RankingEnabledQuery implements Callable<Boolean> {
    public final MoreListDaoImpl dao;
    public final RoomSQLiteQuery query;

    public RankingEnabledQuery(MoreListDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Boolean call() throws Exception {
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // No row reads as false, since the flow is declared non-null.
            boolean enabled = false;
            if (cursor.moveToFirst()) {
                enabled = cursor.getInt(0) != 0;
            }
            return enabled;
        } finally {
            cursor.close();
        }
    }

    @Override
    protected final void finalize() {
        query.release();
    }
}
