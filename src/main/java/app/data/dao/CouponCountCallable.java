/*
 * Maps a query row onto CouponCountInfoEntity by looking up three named columns, closing the
 * cursor on every path. It hands the bound query back to Room's pool only when the callable is
 * finalized, because the Flow that holds it may run it many times.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import show.grip.data.database.entities.CouponCountInfoEntity;

/**
 * Reads at most one CouponCountInfoEntity for the query that CouponCountDaoImpl.findByContentId has
 * already bound.
 */
public final class CouponCountCallable implements Callable {
    public final CouponCountDaoImpl dao;
    public final RoomSQLiteQuery query;
    public CouponCountCallable(CouponCountDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }
    @Override
    public final Object call() throws Exception {
        final Object result;
        final Cursor cursor = DBUtil.query(dao.database, query, false);
        try {
            // Each lookup throws if the named column is missing from the result, so a schema
            // mismatch shows up before any row is read.
            final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(cursor, "contentId");
            final int _cursorIndexOfApplicable = CursorUtil.getColumnIndexOrThrow(cursor, "applicable");
            final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(cursor, "total");
            // Only the first row is used. With no rows the result is null, and that null is what
            // the Flow delivers for this run.
            if (cursor.moveToFirst()) {
                final String _tmpContentId;
                // Only contentId keeps SQL NULL as null; applicable and total have no such check
                // and are read straight with getInt.
                if (cursor.isNull(_cursorIndexOfContentId)) {
                    _tmpContentId = null;
                } else {
                    _tmpContentId = cursor.getString(_cursorIndexOfContentId);
                }
                final int _tmpApplicable;
                _tmpApplicable = cursor.getInt(_cursorIndexOfApplicable);
                final int _tmpTotal;
                _tmpTotal = cursor.getInt(_cursorIndexOfTotal);
                result = new CouponCountInfoEntity(_tmpContentId,_tmpApplicable,_tmpTotal);
            } else {
                result = null;
            }
        } finally {
            // Closed in finally so a throwing getter or constructor does not leave the cursor
            // open.
            cursor.close();
        }
        return result;
    }
    @Override
    public final void finalize() {
        // Releasing here rather than at the end of call lets the same bound query serve every run;
        // after release it must not be run again.
        query.release();
    }
}
