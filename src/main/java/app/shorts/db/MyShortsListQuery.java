/*
 * Pages MyShortsEntity rows for Room's paging: LimitOffsetPagingSource runs the query once per
 * page with a limit and offset and passes that page's cursor to convertRows. convertRows reads the
 * columns by position rather than by name, so the query must select the fifteen entity columns in
 * exactly the order read below. The listed tables decide which writes invalidate the source.
 */
package app.shorts.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;

import co.dalleno.shorts.data.model.ShortsResourceStateData;
import co.dalleno.shorts.data.source.local.database.ShortsDatabase;
import co.dalleno.shorts.data.source.local.model.MyShortsEntity;

import java.util.ArrayList;

public final class MyShortsListQuery
extends LimitOffsetPagingSource<MyShortsEntity> {
    public final MyShortsDao dao;

    public MyShortsListQuery(MyShortsDao myShortsDao, RoomSQLiteQuery query, ShortsDatabase shortsDatabase, String ... tables) {
        this.dao = myShortsDao;
        super(query, shortsDatabase, tables);
    }

    @Override
    public final ArrayList convertRows(Cursor cursor) {
        ArrayList<MyShortsEntity> arrayList = new ArrayList<MyShortsEntity>(cursor.getCount());
        while (cursor.moveToNext()) {
            // Positions run from 0 for shortsId, 1 for cursor and 2 for userId up to 14 for
            // stackId, matching the entity constructor; a SELECT in another order would put values
            // into the wrong fields.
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
            // These are integer flags, and any non-zero value reads as true.
            boolean published = cursor.getInt(10) != 0;
            boolean punished = cursor.getInt(11) != 0;
            int resourceStateCode = cursor.getInt(12);
            // These lines only check for null through getClass; fromCode turns the int at position
            // 12 into ShortsResourceStateData.
            this.dao.resourceStateConverter.getClass();
            ShortsResourceStateData.Companion.getClass();
            ShortsResourceStateData shortsResourceStateData = ShortsResourceStateData.Companion.fromCode(resourceStateCode);
            boolean pinned = cursor.getInt(13) != 0;
            long stackId = cursor.getLong(14);
            arrayList.add(new MyShortsEntity(shortsId, cursorValue, userId, userName, profileUrl, title, coverUrl, playbackUrl, viewCount, createdAt, published, punished, shortsResourceStateData, pinned, stackId));
        }
        return arrayList;
    }
}
