/*
 * Runs a one-shot query through MyShortsDao's database and builds a MyShortsEntity from each row,
 * reading the columns by position 0 to 14 rather than by name. The query's SELECT must therefore
 * list exactly these fields in this order. The cursor is closed after mapping, and the held query
 * is touched again only in finalize.
 */
package app.shorts.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import co.dalleno.shorts.data.model.ShortsResourceStateData;
import co.dalleno.shorts.data.source.local.model.MyShortsEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class MyShortsListByIndexCallable
implements Callable {
    public final MyShortsDao dao;
    public final RoomSQLiteQuery asList;

    public MyShortsListByIndexCallable(MyShortsDao myShortsDao, RoomSQLiteQuery query) {
        this.dao = myShortsDao;
        this.asList = query;
    }

    @Override
    public Object call() throws Exception {
        Cursor cursor = DBUtil.query(this.dao.database, this.asList, false);
        try {
            ArrayList<MyShortsEntity> arrayList = new ArrayList<MyShortsEntity>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Position 0 is shortsId, 1 the cursor column and 2 userId, up to 14 for stackId;
                // a SELECT in another order would feed the wrong values into the entity.
                String shortsId = cursor.isNull(0) ? null : cursor.getString(0);
                int cursorValue = cursor.getInt(1);
                String userId = cursor.isNull(2) ? null : cursor.getString(2);
                String userName = cursor.isNull(3) ? null : cursor.getString(3);
                String profileUrl = cursor.isNull(4) ? null : cursor.getString(4);
                String title = cursor.isNull(5) ? null : cursor.getString(5);
                String coverUrl = cursor.isNull(6) ? null : cursor.getString(6);
                String playbackUrl = cursor.isNull(7) ? null : cursor.getString(7);
                long viewCount = cursor.getLong(8);
                long createdAt = cursor.getLong(9);
                // Positions 10, 11 and 13 hold integer flags, and any non-zero value reads as
                // true.
                boolean published = cursor.getInt(10) != 0;
                boolean punished = cursor.getInt(11) != 0;
                int resourceStateCode = cursor.getInt(12);
                // getClass on a null converter or Companion throws NullPointerException; fromCode
                // maps the int at position 12.
                this.dao.resourceStateConverter.getClass();
                ShortsResourceStateData.Companion.getClass();
                ShortsResourceStateData shortsResourceStateData = ShortsResourceStateData.Companion.fromCode(resourceStateCode);
                boolean pinned = cursor.getInt(13) != 0;
                long stackId = cursor.getLong(14);
                arrayList.add(new MyShortsEntity(shortsId, cursorValue, userId, userName, profileUrl, title, coverUrl, playbackUrl, viewCount, createdAt, published, punished, shortsResourceStateData, pinned, stackId));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        this.asList.i();
    }
}
