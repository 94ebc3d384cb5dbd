/*
 * Reads every row of an already-bound Room query into MoreListEntity objects, one per row, from
 * the entryId, cursor, isMore and isRankingEnabled columns. The DAO supplies the database and the
 * caller supplies the query. Because call() releases that query when it finishes, each instance
 * can run only once.
 */
package app.data.local;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import co.dalleno.recommended.content.data.source.local.database.model.MoreListEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * One-shot read of MoreListEntity rows; releases cursor and query afterwards.
 */
public final class MoreListQuery implements Callable<List<MoreListEntity>> {
    public final MoreListDaoImpl dao;
    public final RoomSQLiteQuery query;

    public MoreListQuery(MoreListDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final List<MoreListEntity> call() throws Exception {
        // maybeCopy is false and no cancellation signal is given, so rows are read straight from
        // the database cursor and the read cannot be cancelled partway through.
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // Column indexes are resolved by name once, before the loop. A result that lacks one
            // of these four columns throws here rather than reading the wrong column for every
            // row.
            int entryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entryId");
            int cursorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cursor");
            int isMoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isMore");
            int isRankingEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isRankingEnabled");
            // Sizing the list from the row count avoids regrowing it. An empty result gives an
            // empty list, not null.
            ArrayList<MoreListEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // SQLite holds the two flags as integers, so any non-zero value reads as true:
                // isMore 1 gives true and isMore 0 gives false.
                result.add(new MoreListEntity(cursor.getLong(entryIdIndex), cursor.getLong(cursorIndex),
                        cursor.getInt(isMoreIndex) != 0, cursor.getInt(isRankingEnabledIndex) != 0));
            }
            return result;
        } finally {
            // This runs on success and on failure alike. The query goes back to Room's shared pool
            // here, so neither this object nor anyone else may bind or run it again.
            cursor.close();
            query.release();
        }
    }
}
